package listeners;

import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;

import app.editor.brush.BrushEditor;

/**
 * Compare button of the hair colour brush: while pressed it shows the photo alone, on release the
 * photo with the painted colour layer.
 */
public final class EditorTouchListener implements View.OnTouchListener {
    public final BrushEditor brush;
    public final int mode;

    public EditorTouchListener(BrushEditor brush, int mode) {
        this.brush = brush;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            brush.imageView.setImageBitmap(brush.sourceBitmap);
            brush.activity.setActionIconPressed();
        } else if (action == MotionEvent.ACTION_UP) {
            brush.imageView.setImageDrawable(new LayerDrawable(brush.layers));
            brush.activity.restoreActionIcon();
        }
        return true;
    }
}
