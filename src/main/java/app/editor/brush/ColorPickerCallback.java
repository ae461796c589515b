/*
 * Handles taps in the brush editor's lists and acts on the shared BrushEditor state. Mode 0 tints
 * the overlay with a makeup color at once and starts a background ColorFillTask for the tapped
 * position. Any other mode switches between brushPaint for drawing and clearPaint for erasing, and
 * shows or hides the panel, tool list and preview to match.
 */
package app.editor.brush;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import app.adapters.ColorPickListener;
import app.adapters.OnItemClickListener;

import ads.ColorPaletteApplication;

import app.tasks.ColorFillTask;

public final class ColorPickerCallback implements ColorPickListener, OnItemClickListener {

    public final int mode;

    public final BrushEditor target;

    public ColorPickerCallback(BrushEditor target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position) {
        switch (mode) {
            case 0: {
                BrushEditor brushEditor = target;
                // Marks the activity busy before the fill thread starts.
                brushEditor.activity.isBusy = true;
                // SRC_IN keeps the overlay's existing alpha and replaces only its color, so the
                // painted shape is recolored; position indexes makeupColors, so it must lie within
                // that array.
                brushEditor.overlayCanvas.drawColor(ColorPaletteApplication.makeupColors[position], PorterDuff.Mode.SRC_IN);
                brushEditor.previewView.invalidate();
                Thread thread = new Thread(new ColorFillTask(position, 3, brushEditor));
                thread.start();
                break;
            }
            default: {
                BrushEditor brushEditor = target;
                // Position 0 selects drawing with brushPaint; every other position erases with
                // clearPaint and hides the brush controls.
                if (position == 0) {
                    brushEditor.currentPaint = brushEditor.brushPaint;
                    brushEditor.panel.setVisibility(View.VISIBLE);
                    brushEditor.toolList.setVisibility(View.VISIBLE);
                    brushEditor.previewView.setVisibility(View.VISIBLE);

                } else {
                    brushEditor.currentPaint = brushEditor.clearPaint;
                    Log.e("TAG", "erase");
                    brushEditor.panel.setVisibility(View.INVISIBLE);
                    brushEditor.toolList.setVisibility(View.INVISIBLE);
                    brushEditor.previewView.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

}
