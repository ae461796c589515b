/*
 * Runs an action on a click only when at least intervalMillis have passed since the last accepted
 * click. The last accepted time is kept in field b of an o_2 holder.
 */
package ads;

import G5.W_2;

import android.view.View;

import i7.a_2;

import j7.o_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final a_2 action;
    public final long intervalMillis;
    public final o_2 lastClickTime;

    /**
     * The holder comes from outside, so listeners given the same holder share one debounce window.
     */
    public DebouncedClickListener(o_2 lastClickTime, long intervalMillis, a_2 action) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        o_2 lastClickTime = this.lastClickTime;
        W_2.k(lastClickTime,"$lastClickTime");
        a_2 action = this.action;
        W_2.k(action,"$onClick");
        long currentTimeMillis = System.currentTimeMillis();
        // Example with an interval of 500: after a click accepted at 600, a click at 1000 is
        // ignored (400 < 500) and the stored time stays 600, so a click at 1100 runs.
        if (currentTimeMillis - lastClickTime.b >= this.intervalMillis) {
            // The time is stored before the null check, so a click with a null view still starts a
            // new window without running the action.
            lastClickTime.b = currentTimeMillis;
            if (view != null) {
                action.invoke();
            }
        }
    }
}
