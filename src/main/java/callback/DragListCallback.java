package callback;

import android.view.View;
import android.widget.FrameLayout;

import com.woxthebox.draglistview.DragListView;

import app.draglist.DragListFragment;

/**
 * Applies a reorder of the layers panel to the canvas. The list is topmost first, so row i is
 * child count-1-i of the sticker frame.
 */
public final class DragListCallback implements DragListView.DragListListener {
    public DragListFragment fragment;

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragging(int itemPosition, float x, float y) {
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition == toPosition || fragment == null) {
            return;
        }
        FrameLayout container = fragment.container;
        int count = container.getChildCount();
        View moved = container.getChildAt(count - 1 - fromPosition);
        container.removeView(moved);
        container.addView(moved, count - 1 - toPosition);
        fragment.refreshItems();
    }
}
