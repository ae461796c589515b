/*
 * Forwards an arrow button's click to TattooEditor.moveSticker, choosing the step from the
 * direction fixed at construction: 0 gives "decX", 1 "incrX", 2 "decY" and any other value
 * "incrY".
 */
package app.editor.brush;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ArrowClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one listener class can serve every arrow; values outside 0 to 2 fall
     * to the default branch.
     */
    public final int direction;
    public final TattooEditor editor;

    public ArrowClickListener(TattooEditor editor, int direction) {
        this.direction = direction;
        this.editor = editor;
    }

    @Override
    public final void onClick(View it) {
        switch (direction) {
            case 0: {
                TattooEditor tattooEditor = editor;
                // Kotlin null check on the captured editor; a null editor throws here before
                // moveSticker is reached.
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.moveSticker("decX");
                break;
            }
            case 1: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.moveSticker("incrX");
                break;
            }
            case 2: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.moveSticker("decY");
                break;
            }
            default: {
                TattooEditor tattooEditor = editor;
                Intrinsics.checkNotNullParameter(tattooEditor, "this$0");
                tattooEditor.moveSticker("incrY");
                break;
            }
        }
    }
}
