/*
 * Item touch listener for the studio grid that sees each touch before the rows do. It feeds events
 * to its gesture detector. When the detector reports a completed tap on a row, it flips that
 * item's selected flag in the studio activity's pendingItems and redraws only that row. It always
 * returns false, so rows still receive their own clicks. gestureDetector must be assigned before
 * the first touch on a row; callback may stay null, which disables toggling.
 */
package app.ui2;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;

import models.MyStudioItem;
import gestures.DragListCallback;

/* Toggles the selection of a tapped item while selecting, without consuming the touch. */
public final class RecyclerTapListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;

    public DragListCallback callback;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child == null) {
            return false;
        }
        DragListCallback dragListCallback = this.callback;
        GestureDetector gestureDetector = this.gestureDetector;
        // callback is tested first, so with a null callback the detector never sees the event.
        if (dragListCallback != null && gestureDetector.onTouchEvent(motionEvent)) {
            int position = recyclerView.getChildAdapterPosition(child);
            try {
                Log.d("MYTAG", "onClick: ");
                MyStudioActivity.analyticsSent = Boolean.TRUE;
                // A position equal to the list size matches no item and is skipped.
                if (position != ((MyStudioActivity) dragListCallback.target).pendingItems.size()) {
                    // Toggling happens in selection mode, or when items is empty.
                    if (((MyStudioActivity) dragListCallback.target).items.size() == 0 || ((MyStudioActivity) dragListCallback.target).selectionMode) {
                        ((MyStudioItem) ((MyStudioActivity) dragListCallback.target).pendingItems.get(position)).selected = !((MyStudioItem) ((MyStudioActivity) dragListCallback.target).pendingItems.get(position)).selected;
                        ((MyStudioActivity) dragListCallback.target).adapter.notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false never claims the gesture, so normal row and scroll handling continue.
        return false;
    }

    /**
     * RecyclerView calls this only after an intercept returns true, which never happens here.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
