package update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;

/**
 * In-app update check of the Home screen: the activity and a lazily created update manager.
 */
public final class UpdateChecker {
    public final Activity activity;
    public final Object managerLazy;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        this.managerLazy = G5.m0_2.N((Function0<AppUpdateManager>) () -> AppUpdateManagerFactory.create(activity));
    }
}
