/*
 * Runs a 16-second countdown for the splash screen with one-second ticks. Each tick only writes a
 * debug log, and on finish it calls the activity's handleTimerFinished.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity) {
        // 16000 ms total at 1000 ms intervals gives about sixteen ticks before onFinish.
        super(16000, 1000);
        this.activity = splashActivity;
    }

    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        splashActivity.handleTimerFinished();
    }

    public final void onTick(long j) {
        Log.d("RemoteConfigTest", "onCreate:   Timerrrrrrrr ");
    }
}
