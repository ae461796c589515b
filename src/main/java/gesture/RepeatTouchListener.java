/*
 * Makes a held view act like repeated clicks. A press fires the click listener at once and posts
 * repeatTask after initialDelay. Release or cancel removes the pending task and clears the pressed
 * state.
 */
package gesture;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.editor.brush.ArrowClickListener;
import util.ListRunnable;

public final class RepeatTouchListener implements View.OnTouchListener {
    public final int initialDelay;
    public final int repeatInterval;
    public final Handler handler = new Handler();

    public final View.OnClickListener clickListener;
    public final ListRunnable repeatTask = new ListRunnable(this, 14);

    public View pressedView;

    public RepeatTouchListener(int initialDelay, int repeatInterval, ArrowClickListener clickListener) {
        // Zero is allowed; negative values are rejected.
        if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }
        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN; any task still pending from an earlier press is removed first, so only
        // one is queued.
        if (action == 0) {
            handler.removeCallbacks(repeatTask);
            handler.postDelayed(repeatTask, initialDelay);
            pressedView = view;
            pressedView.setPressed(true);
            clickListener.onClick(view);
            return true;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            handler.removeCallbacks(repeatTask);
            pressedView.setPressed(false);
            pressedView = null;
            return true;
        }
    }
}
