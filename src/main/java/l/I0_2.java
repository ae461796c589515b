package l;

import android.view.MotionEvent;
import android.view.View;

import app.editor.brush.MeshWarpTool;
import app.editor.brush.UndoableBitmapEditor;

/**
 * Compare button of the waist (mode 5) and hips (mode 3) tools: while pressed it shows the picture
 * the tool started from, on release the tool's working picture.
 */
public final class I0_2 implements View.OnTouchListener {
    public final Object tool;
    public final int mode;

    public I0_2(Object tool, int mode) {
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
        if (mode == 5) {
            MeshWarpTool waist = (MeshWarpTool) tool;
            waist.imageView.setImageBitmap(down ? waist.activity.mainBitmap : waist.currentBitmap);
            if (down) {
                waist.activity.setActionIconPressed();
            } else {
                waist.activity.restoreActionIcon();
            }
        } else {
            UndoableBitmapEditor hips = (UndoableBitmapEditor) tool;
            hips.scaleImage.setImageBitmap(down ? hips.originalBitmap : hips.maskBitmap);
            if (down) {
                hips.activity.setActionIconPressed();
            } else {
                hips.activity.restoreActionIcon();
            }
        }
        return true;
    }
}
