// Stands for androidx.recyclerview.widget.RecyclerView.ItemDecoration (recyclerview), whose onDraw/onDrawOver/getItemOffsets the minifier renamed d/e/c.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public abstract class Z_2 extends RecyclerView.ItemDecoration {
    private RecyclerView.State state;

    public void d(Canvas canvas, RecyclerView parent) {
    }

    public void e(Canvas canvas, RecyclerView parent) {
    }

    /** The state is not handed on (o0_2 is a different type); the default leaves no offsets. */
    public void c(Rect outRect, View view, RecyclerView parent, o0_2 unused) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        d(canvas, parent);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        e(canvas, parent);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        this.state = state;
        c(outRect, view, parent, null);
    }
}
