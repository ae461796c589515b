/*
 * Handles the layers panel's close targets by sliding the panel off to the left and then hiding
 * it. The animation and the delayed HideFrameRunnable both use 200 ms, so the panel leaves the
 * layout about when it finishes moving. The mode passed in is forwarded to that runnable.
 */
package app.draglist;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public final class SlideOutClickListener implements View.OnClickListener {
    public final int mode;
    public final DragListFragment fragment;

    public SlideOutClickListener(DragListFragment dragListFragment, int i) {
        this.mode = i;
        this.fragment = dragListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DragListFragment dragListFragment = this.fragment;
        switch (i) {
            case 0:
                dragListFragment.getClass();
                try {
                    // A frame already hidden is left alone.
                    if (dragListFragment.slideFrame.getVisibility() == View.VISIBLE) {
                        // Translating by minus the frame's right edge moves that edge to x = 0; a
                        // frame with right 400 moves by -400, fully off the left side.
                        dragListFragment.slideFrame.animate().translationX(-dragListFragment.slideFrame.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                        // The Handler uses the looper of the calling thread, here the one
                        // delivering the click.
                        new Handler().postDelayed(new HideFrameRunnable(dragListFragment, 0), 200L);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("lay_frame", "lay_frame: " + e);
                    return;
                }
            default:
                dragListFragment.getClass();
                try {
                    if (dragListFragment.slideFrame.getVisibility() == View.VISIBLE) {
                        dragListFragment.slideFrame.animate().translationX(-dragListFragment.slideFrame.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                        new Handler().postDelayed(new HideFrameRunnable(dragListFragment, 1), 200L);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e("lay_frame", "lay_frame: " + e2);
                    return;
                }
        }
    }
}
