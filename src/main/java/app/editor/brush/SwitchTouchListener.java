/*
 * Touch listener for a TattooEditor whose behaviour is chosen by the int given at construction.
 * Variant 0 applies an erase when no sticker is being edited; any other value uses down, up and
 * cancel events to switch the activity's action icon between its pressed and restored looks. Both
 * variants consume every event.
 */
package app.editor.brush;

import android.view.MotionEvent;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

public final class SwitchTouchListener implements View.OnTouchListener {

    public final int id;
    public final TattooEditor owner;

    public SwitchTouchListener(TattooEditor tattooEditor, int view) {
        id = view;
        owner = tattooEditor;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int id = this.id;
        TattooEditor bodyEditorActivity = this.owner;
        switch (id) {
            case 0:
                if (bodyEditorActivity.getEditingSticker() == null) {
                    bodyEditorActivity.applyErase();
                }
                return true;
            default:
                {
                    // Actions are MotionEvent codes: 0 is down, 1 up and 3 cancel; a move (2)
                    // changes nothing.
                    int action = event.getAction();
                    // Down presses the icon and up or cancel restores it. Every
                    // event is consumed.
                    if (action != 3) {
                        EditorActivity editor = bodyEditorActivity.activity;
                        if (action != 0) {
                            if (action == 1) {
                                editor.restoreActionIcon();
                            }
                        } else {
                            editor.setActionIconPressed();
                        }
                    } else {
                        bodyEditorActivity.activity.restoreActionIcon();
                    }
                    return true;
                }
        }
    }
}
