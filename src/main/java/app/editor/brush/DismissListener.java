/*
 * Handles a dialog's dismissal for a TattooEditor, with the int passed in choosing the action.
 * Case 0 posts a CropUpdateRunnable to rlCreatePicture when a cropBitmap exists; any other value
 * scales previewBitmap to rlMain's size and adds it as a sticker. Both fall back to
 * showDiscardDialog when their bitmap is null.
 */
package app.editor.brush;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import imaging.DisplayUtils;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int listener;

    public final TattooEditor owner;

    public DismissListener(TattooEditor tattooEditor, int dialog) {
        listener = dialog;
        owner = tattooEditor;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        TattooEditor editor = this.owner;
        Bitmap prevBitmap;
        switch (listener) {
            case 0:
                if (editor.cropBitmap != null) {
                    View view = editor.rlCreatePicture;
                    // View.post queues the update on the UI thread, so it runs after this
                    // dismissal handler returns.
                    view.post(new CropUpdateRunnable(editor, 1));
                    return;
                }
                editor.showDiscardDialog();
                return;
            default:
                prevBitmap = editor.previewBitmap;
                if (prevBitmap != null) {
                    View mainLayout = editor.rlMain;
                    int width = mainLayout.getWidth();
                    View mainLayout2 = editor.rlMain;
                    int height = mainLayout2.getHeight();
                    Bitmap resizedPreview = DisplayUtils.scaleBitmap(prevBitmap, width, height);
                    editor.previewBitmap = resizedPreview;
                    editor.colorType = "colored";
                    // The scaled bitmap replaces previewBitmap before being added, and colorType
                    // is set to "colored" first.
                    editor.addSticker(resizedPreview, "InternalImage");
                } else {
                    editor.showDiscardDialog();
                }
        }
    }
}
