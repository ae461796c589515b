/*
 * Declares a touch callback, plus a static helper that forwards a view and its event to any
 * controller's onTouch.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch handler reached through IndexedTouchListener.
 */
public interface TouchController {
    boolean onTouch(View view, MotionEvent event);

    static boolean handleTouch(TouchController controller, View view, MotionEvent event) {
        return controller.onTouch(view, event);
    }
}
