package app.draglist;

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
        // Both modes do the same thing.
        switch (i) {
            case 0:
                // 8 is GONE and 0 is VISIBLE: the panel leaves the layout and the arrow is shown
                // again.
                dragListFragment.slideFrame.setVisibility(8);
                dragListFragment.arrowIcon.setVisibility(0);
                return;
            default:
                dragListFragment.slideFrame.setVisibility(8);
                dragListFragment.arrowIcon.setVisibility(0);
                return;
        }
    }
}
