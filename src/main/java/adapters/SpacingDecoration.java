/*
 * Works as a touch listener that only watches: each event is fed to a GestureDetector, and when
 * that detector reports a single tap, the child under the finger is mapped to its adapter position
 * and passed to the listener.
 */
package adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a single tap on an item of the list it is added to into onItemClick(position).
 */
public class SpacingDecoration implements RecyclerView.OnItemTouchListener {
    public final ItemClickListener listener;
    public final GestureDetector detector;

    public SpacingDecoration(Context context, ItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp returns true, so the detector reports true just for the up event of a
        // single tap, not for down, scroll or fling.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Every event reaches the detector, even when no child lies under it, so it sees each
        // gesture whole.
        boolean tapped = detector.onTouchEvent(event);
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (tapped && child != null && listener != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION comes back for a child that is being removed or whose adapter change is
            // not yet laid out.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        }
        // Never claims the stream, so scrolling and the rows' own handling go on and onTouchEvent
        // is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
