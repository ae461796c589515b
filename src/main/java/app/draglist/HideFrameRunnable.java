/*
 * Runs after the slide-out animation to take the panel out of the layout and show the arrow icon
 * again; both modes do the same thing.
 */
package app.draglist;

import android.view.View;

public final class HideFrameRunnable implements Runnable {
    public final int mode;
    public final DragListFragment fragment;

    public HideFrameRunnable(DragListFragment dragListFragment, int i) {
        this.mode = i;
        this.fragment = dragListFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DragListFragment dragListFragment = this.fragment;
        // Any mode other than 0 takes the default branch, which matches case 0.
        switch (i) {
            case 0:
                // The panel leaves the layout and the arrow is shown again.
                dragListFragment.slideFrame.setVisibility(View.GONE);
                dragListFragment.arrowIcon.setVisibility(View.VISIBLE);
                return;
            default:
                dragListFragment.slideFrame.setVisibility(View.GONE);
                dragListFragment.arrowIcon.setVisibility(View.VISIBLE);
                return;
        }
    }
}
