package coloring;

import android.graphics.Bitmap;

import ads.ColorPaletteApplication;
import app.editor.brush.BrushMaskEditor;

/**
 * Worker of the skin colour palette: fills the colour source with the picked tone, filters the
 * photo again and draws the result in place into the preview image, then lets the tool recolour
 * what was already painted.
 */
public final class ColorFillTask implements Runnable {
    public final int position;
    public final int mode;
    public final BrushMaskEditor editor;

    public ColorFillTask(int position, int mode, BrushMaskEditor editor) {
        this.position = position;
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.workCanvas.drawColor(ColorPaletteApplication.skinTones[position]);
        Bitmap result = editor.editHistory.getBitmap();
        editor.previewCanvas.drawBitmap(result, 0.0f, 0.0f, null);
        result.recycle();
        editor.handler.post(editor.loader);
    }
}
