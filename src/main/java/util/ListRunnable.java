package util;

import gesture.RepeatTouchListener;

/**
 * Repeats the click of a held arrow button: mode 14 clicks the pressed view again and schedules
 * itself after the listener's repeat interval, until the listener removes it on release.
 */
public final class ListRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ListRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 14) {
            RepeatTouchListener listener = (RepeatTouchListener) target;
            // The view is cleared on release; a repeat already queued then stops here.
            if (listener.pressedView == null) {
                return;
            }
            listener.handler.postDelayed(this, listener.repeatInterval);
            listener.clickListener.onClick(listener.pressedView);
        }
    }
}
