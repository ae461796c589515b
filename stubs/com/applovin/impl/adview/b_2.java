// Stand-in for the AppLovin SDK: its ad view's touch handler (no AppLovin ad view exists, so it handles no touch).
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 {
    private b_2() {
    }

    /** Returns whether the touch was handled. */
    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
