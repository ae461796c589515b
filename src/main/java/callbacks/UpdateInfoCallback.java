package callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import update.UpdateChecker;

/**
 * Receives the update info of Home's update check: when an update is available and may be
 * installed at once, the immediate update flow starts.
 */
public final class UpdateInfoCallback extends Lambda<Unit> implements i7.c_2<AppUpdateInfo, Unit> {
    public final UpdateChecker checker;
    public final int kind;

    public UpdateInfoCallback(UpdateChecker checker, int kind) {
        super(1);
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                ((AppUpdateManager) ((Y6.e_2) checker.managerLazy).getValue()).startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, checker.activity, 1001);
            } catch (IntentSender.SendIntentException e) {
                Log.e("UpdateChecker", "update flow failed", e);
            }
        }
        return Unit.INSTANCE;
    }
}
