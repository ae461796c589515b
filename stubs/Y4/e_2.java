// Facade for Play In-App Updates (com.google.android.play:app-update): the AppUpdateManager under its minified name.
package Y4;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public interface e_2 extends AppUpdateManager {
    /** getAppUpdateInfo */
    default Task<AppUpdateInfo> a() {
        return getAppUpdateInfo();
    }
}
