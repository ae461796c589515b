/*
 * Touch listener chosen by the int given at construction: zero consumes every event without
 * acting; any other value passes the view and event to an external static helper and returns its
 * answer.
 */
package app.editor.brush;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener implements View.OnTouchListener {

    public final int listen;

    public PassThroughTouchListener(int i) {
        listen = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View rImageView, MotionEvent eProviderFixResult) {
        if (listen != 0) {
            return com.applovin.impl.adview.b_2.c(rImageView, eProviderFixResult);
        }
        return true;
    }
}
