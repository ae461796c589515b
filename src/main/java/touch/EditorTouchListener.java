package touch;

import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;

import app.editor.brush.BrushMaskEditor;
import app.editor.brush.StretchTool;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * Compare button of an open tool: while pressed it shows the picture before the tool's edits,
 * on release the edited one. Mode 2 is the height tool, mode 4 the skin colour brush.
 */
public final class EditorTouchListener implements View.OnTouchListener {
    public final Object tool;
    public final int mode;

    public EditorTouchListener(Object tool, int mode) {
        this.tool = tool;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean down = action == MotionEvent.ACTION_DOWN;
        EditorActivity activity;
        if (mode == 2) {
            StretchTool stretch = (StretchTool) tool;
            activity = stretch.editor;
            stretch.imageView.setImageBitmap(down ? stretch.initialBitmap : stretch.workingBitmap);
        } else {
            BrushMaskEditor mask = (BrushMaskEditor) tool;
            activity = mask.activity;
            if (down) {
                mask.imageView.setImageBitmap(mask.sourceBitmap);
            } else {
                mask.imageView.setImageDrawable(new LayerDrawable(mask.layerDrawables));
            }
        }
        if (down) {
            activity.setActionIconPressed();
        } else {
            activity.restoreActionIcon();
        }
        return true;
    }
}
