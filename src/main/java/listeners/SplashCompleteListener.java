package listeners;

import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 1: once the splash screen's Remote Config fetch completes, the fetched tattoo pack values are
 * stored.
 */
public final class SplashCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final int kind;

    public SplashCompleteListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Log.d("RemoteConfigTest", "fetchAndActivate complete: " + task.isSuccessful());
        activity.storeRemoteValues();
    }
}
