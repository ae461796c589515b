package tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed Play task (13 review, 14 update check); nothing else happens.
 */
public final class FailureLogger implements OnFailureListener {
    public final int kind;

    public FailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("HomeActivityFb", "task " + kind + " failed: " + e);
    }
}
