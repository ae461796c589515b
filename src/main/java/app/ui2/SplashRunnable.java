/*
 * Runs splash follow-ups by type. Types 0, 1 and 2 all move on with navigateNext. Any other type
 * tells the app-open manager to skip its next ad, then shows the splash's own app-open ad if the
 * window has focus.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.activities.SplashActivity;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;
import kotlin.jvm.internal.Intrinsics;

public final class SplashRunnable implements Runnable {
    public final int type;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.type = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.navigateNext();
                return;
            case 1:
                splashActivity.navigateNext();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.navigateNext();
                return;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                AppOpenManager appOpenManager = CustomApp.appOpenManager;
                if (appOpenManager != null) {
                    // Set even when the ad below is not shown because the window lacks focus.
                    appOpenManager.skipNextAd = true;
                }
                // Without focus, nothing is shown and this path does not navigate onward.
                if (splashActivity.hasWindowFocus()) {
                    splashActivity.showAppOpenAd();
                    return;
                }
                return;
        }
    }
}
