/*
 * Shows the tool's unedited picture while the compare button is held and the edited one again on
 * release or cancel, and sets the editor's action icon to match. The mode picks which tool class
 * the stored tool object is cast to and which of its bitmaps or layers are swapped into its view.
 */
package app.editor.brush;

import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * Compare button of an open tool: while pressed it shows the picture before the tool's edits, on
 * release the edited one. Mode 1 is the hair colour brush, 2 the height tool, 3 hips, 4 the skin
 * colour brush, 5 waist.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final Object tool;
    public final int mode;

    public CompareTouchListener(Object tool, int mode) {
        this.tool = tool;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Moves and other actions are consumed but change nothing, so the picture switches only on
        // press, release and cancel; a cancel counts as a release.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        boolean down = action == MotionEvent.ACTION_DOWN;
        EditorActivity activity;
        switch (mode) {
            case 1: {
                // The brush tools rebuild a LayerDrawable from their layers on release, so the
                // painted strokes show over the source again; the other tools swap between two
                // bitmaps.
                BrushEditor brush = (BrushEditor) tool;
                activity = brush.activity;
                if (down) {
                    brush.imageView.setImageBitmap(brush.sourceBitmap);
                } else {
                    brush.imageView.setImageDrawable(new LayerDrawable(brush.layers));
                }
                break;
            }
            case 2: {
                StretchTool stretch = (StretchTool) tool;
                activity = stretch.editor;
                stretch.imageView.setImageBitmap(down ? stretch.initialBitmap : stretch.workingBitmap);
                break;
            }
            case 4: {
                BrushMaskEditor mask = (BrushMaskEditor) tool;
                activity = mask.activity;
                if (down) {
                    mask.imageView.setImageBitmap(mask.sourceBitmap);
                } else {
                    mask.imageView.setImageDrawable(new LayerDrawable(mask.layerDrawables));
                }
                break;
            }
            case 5: {
                MeshWarpTool waist = (MeshWarpTool) tool;
                activity = waist.activity;
                // The waist tool's before picture is the activity's main bitmap, not a field of
                // the tool.
                waist.imageView.setImageBitmap(down ? activity.mainBitmap : waist.currentBitmap);
                break;
            }
            default: {
                // Mode 3 and any mode not listed land here, and the tool must then be an
                // UndoableBitmapEditor or the cast throws.
                UndoableBitmapEditor hips = (UndoableBitmapEditor) tool;
                activity = hips.activity;
                hips.scaleImage.setImageBitmap(down ? hips.originalBitmap : hips.maskBitmap);
                break;
            }
        }
        if (down) {
            activity.setActionIconPressed();
        } else {
            activity.restoreActionIcon();
        }
        // Returning true keeps the gesture, so the later release or cancel reaches this listener.
        return true;
    }
}
