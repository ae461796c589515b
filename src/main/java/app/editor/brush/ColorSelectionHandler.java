/*
 * Reacts to list taps in one of two ways, chosen by the mode given at construction. In mode 0 the
 * tapped index picks a skin tone that recolors the editor's mask canvas and starts a background
 * ColorFillTask. In any other mode, index 0 selects the shader-backed brush paint and shows the
 * bottom controls, while other indices select the clearing paint and hide them.
 */
package app.editor.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import ads.ColorPaletteApplication;

import app.adapters.ColorPickListener;
import app.adapters.OnItemClickListener;

import coloring.ColorFillTask;

public final class ColorSelectionHandler implements ColorPickListener, OnItemClickListener {

    public final BrushMaskEditor editor;
    public final int mode;

    public ColorSelectionHandler(BrushMaskEditor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void onItemClick(int position) {
        BrushMaskEditor editor = this.editor;
        switch (this.mode) {
            case 0:
                // The busy flag is set before the fill thread starts; EditorSetupTask's first case
                // clears it again.
                editor.activity.isBusy = true;
                Canvas maskCanvas = editor.maskCanvas;
                int color = ColorPaletteApplication.skinTones[position];
                PorterDuff.Mode blendMode = PorterDuff.Mode.SRC_IN;
                // SRC_IN keeps the mask's existing alpha and replaces only its color, so the
                // icon's shape survives the recolor; position must be a valid index into
                // skinTones.
                maskCanvas.drawColor(color, blendMode);
                editor.controlsView.invalidate();

                // The fill runs on a new thread so the tap handler returns at once; the value 4 is
                // passed through unchanged to ColorFillTask.
                new Thread(new ColorFillTask(position, 4, editor)).start();

                break;
            default:

                // Index 0 picks the paint whose shader repeats the preview bitmap, so strokes
                // paint that image back; other indices pick the CLEAR paint, which wipes pixels.
                if (position == 0) {
                    Paint paint = editor.eraserPaint;
                    editor.brushPaint = paint;
                    editor.bottomPanel.setVisibility(View.VISIBLE);
                    editor.colorList.setVisibility(View.VISIBLE);
                    editor.controlsView.setVisibility(View.VISIBLE);
                } else {
                    editor.brushPaint = editor.overlayPaint;
                    Log.e("TAG", "erase");
                    editor.bottomPanel.setVisibility(View.INVISIBLE);
                    editor.colorList.setVisibility(View.INVISIBLE);

                    editor.controlsView.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }
}
