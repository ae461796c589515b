/*
 * RecyclerView decoration with two modes, set by whichever constructor is used. Mode 0 keeps a
 * Paint in target. For the child at adapter position 3, getItemOffsets reserves space below it and
 * onDraw fills that space with a bar. Mode 1 keeps a DragItemRecyclerView in target, calls
 * drawOverlay from both onDraw and onDrawOver, and takes its offsets from the base class.
 */
package ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

import draglistview.DragItemRecyclerView;

import S6.i_2;

/**
 * Mode 0 draws a separator under children whose adapter position is 3. Mode 1 wraps a
 * DragItemRecyclerView.
 */
public final class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    /**
     * Holds a Paint in mode 0 and a DragItemRecyclerView in mode 1. Each branch casts target to
     * the type its mode stores, so a mismatch would throw ClassCastException.
     */
    public final Object target;

    public SeparatorItemDecoration(Context context) {
        this.mode = 0;
        Paint paint = new Paint();
        this.target = paint;
        // The color comes from the app resources. The stroke width of 3 pixels is also the bar's
        // height in onDraw and the gap size in getItemOffsets.
        paint.setColor(ContextCompat.getColor(context, R.color.light));
        paint.setStrokeWidth(3.0f);
    }

    public SeparatorItemDecoration(DragItemRecyclerView dragItemRecyclerView) {
        this.mode = 1;
        this.target = dragItemRecyclerView;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                // Loops over the attached children only, so when position 3 is scrolled off screen
                // no bar is drawn.
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (recyclerView.getChildAdapterPosition(childAt) == 3) {
                        // The bar starts below the child's bottom margin. For example, a child
                        // bottom of 200 with a margin of 8 gives a bar from y 208 to 211.
                        float bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin;
                        float paddingLeft = recyclerView.getPaddingLeft();
                        // The bar's left and right ends respect the list's padding.
                        float width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                        Paint paint = (Paint) this.target;
                        canvas.drawRect(paddingLeft, bottom, width, paint.getStrokeWidth() + bottom, paint);
                    }
                }
                return;
            default:
                DragItemRecyclerView dragItemRecyclerView = (DragItemRecyclerView) this.target;
                int ignored = DragItemRecyclerView.a1;
                dragItemRecyclerView.getClass();
                drawOverlay(canvas, recyclerView);
                return;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.mode) {
            case 0:
                if (recyclerView.getChildAdapterPosition(view) == 3) {
                    // Reserves exactly the stroke width (3.0f truncates to 3) so the drawn bar
                    // fits the gap. It must match the height drawn in onDraw.
                    rect.bottom = (int) ((Paint) this.target).getStrokeWidth();
                    return;
                } else {
                    rect.bottom = 0;
                    return;
                }
            default:
                // Mode 1 keeps the base class offsets.
                super.getItemOffsets(rect, view, recyclerView, state);
                return;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        switch (this.mode) {
            case 1:
                DragItemRecyclerView dragItemRecyclerView = (DragItemRecyclerView) this.target;
                int ignored = DragItemRecyclerView.a1;
                dragItemRecyclerView.getClass();
                drawOverlay(canvas, recyclerView);
                return;
            // Mode 0 draws nothing here, while mode 1 draws the overlay both here and in onDraw.
            default:
                return;
        }
    }

    /**
     * Returns at once when O0 is null.
     */
    public final void drawOverlay(Canvas canvas, RecyclerView recyclerView) {
        i_2 dragInfo = ((DragItemRecyclerView) this.target).O0;
        if (dragInfo != null) {
            long id = dragInfo.k;
        }
    }
}
