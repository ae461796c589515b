/*
 * Gesture callback for the studio grid. On a long press it finds the row under the finger and
 * switches the studio activity into selection mode with that item selected. It reaches the
 * activity through the DragListCallback target and casts it to MyStudioActivity. It then marks the
 * item in pendingItems by adapter position, shows the action group and refreshes the whole
 * adapter. onSingleTapUp returns true, so a GestureDetector built with this listener reports
 * single taps as handled.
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

/* A long press enters selection mode and selects the pressed item. */
public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView recyclerView;

    public final DragListCallback callback;

    public LongPressListener(RecyclerView recyclerView, DragListCallback dragListCallback) {
        this.recyclerView = recyclerView;
        this.callback = dragListCallback;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Log.d("MYTAG", "onLongPress: ");
        Boolean bool = Boolean.TRUE;
        // This static flag is set on every long press, before any of the checks below.
        MyStudioActivity.analyticsSent = bool;
        // A long press reported during a move is ignored.
        if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            DragListCallback dragListCallback = this.callback;
            // A press outside any row, or with no callback, leaves the selection state unchanged.
            if (child == null || dragListCallback == null) {
                return;
            }
            int position = this.recyclerView.getChildAdapterPosition(child);
            // NO_POSITION is reported while the adapter is changing; using it to index
            // pendingItems would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A failed cast or index is printed and swallowed. Steps after the failing one do not
            // run, but earlier assignments stay.
            try {
                Object obj = dragListCallback.target;
                ((MyStudioActivity) obj).selectionMode = bool;
                ((MyStudioActivity) obj).getClass();
                ((MyStudioItem) ((MyStudioActivity) dragListCallback.target).pendingItems.get(position)).selected = bool;
                ((MyStudioActivity) dragListCallback.target).actionGroup.setVisibility(View.VISIBLE);
                ((MyStudioActivity) dragListCallback.target).adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
