package app.tasks;

import android.graphics.Bitmap;

import ads.ColorPaletteApplication;
import app.editor.brush.BrushEditor;

/**
 * Worker of the hair colour palette: fills the colour source with the picked colour, filters the
 * photo again and draws the result in place into the brush's stroke image, then lets the brush
 * recolour what was already painted.
 */
public final class ColorFillTask implements Runnable {
    public final int position;
    public final int mode;
    public final BrushEditor brush;

    public ColorFillTask(int position, int mode, BrushEditor brush) {
        this.position = position;
        this.mode = mode;
        this.brush = brush;
    }

    @Override
    public void run() {
        brush.canvas.drawColor(ColorPaletteApplication.makeupColors[position]);
        Bitmap result = brush.filterPipeline.getResult();
        brush.strokeCanvas.drawBitmap(result, 0.0f, 0.0f, null);
        result.recycle();
        brush.handler.post(brush.drawTask);
    }
}
