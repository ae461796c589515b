// Facade for Play In-App Updates (com.google.android.play:app-update): AppUpdateManagerFactory, handing the manager out under its minified type Y4.e_2.
package app.clients;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import Y4.e_2;

public final class ClientFactory {
    private ClientFactory() {
    }

    public static e_2 create(Context context) {
        return new Client(AppUpdateManagerFactory.create(context));
    }

    private static final class Client implements e_2 {
        private final AppUpdateManager manager;

        Client(AppUpdateManager manager) {
            this.manager = manager;
        }

        @Override
        public Task<Void> completeUpdate() {
            return manager.completeUpdate();
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return manager.getAppUpdateInfo();
        }

        @Override
        public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
            return manager.startUpdateFlow(info, activity, options);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            manager.registerListener(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            manager.unregisterListener(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
            return manager.startUpdateFlowForResult(info, launcher, options);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
            return manager.startUpdateFlowForResult(info, updateType, activity, requestCode);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, IntentSenderForResultStarter starter, int requestCode) throws IntentSender.SendIntentException {
            return manager.startUpdateFlowForResult(info, updateType, starter, requestCode);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
            return manager.startUpdateFlowForResult(info, activity, options, requestCode);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
            return manager.startUpdateFlowForResult(info, starter, options, requestCode);
        }
    }
}
