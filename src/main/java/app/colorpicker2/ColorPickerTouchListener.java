/*
 * Turns touches on the picker's hue bar, alpha bar or saturation/value square into new values in
 * the shared ColorPickerDialog state, then moves the matching cursor and repaints the new-color
 * preview. Each branch clamps the touch coordinate to the view and converts it in proportion to
 * the view's size. It stores the result in hsv or alpha and consumes down, move and up events, so
 * the rest of the gesture keeps arriving.
 */
package app.colorpicker2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

// type 0 = hue bar, 1 = alpha bar, anything else = saturation/value square
public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final int type;
    public final ColorPickerDialog picker;

    public ColorPickerTouchListener(ColorPickerDialog picker, int type) {
        this.type = type;
        this.picker = picker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        ColorPickerDialog dialog = this.picker;
        switch (this.type) {
            case 0:
                // Any other action is left unconsumed.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.0F) {
                        y = 0.0F;
                    }

                    if (y > dialog.gradHueView.getMeasuredHeight()) {
                        // Clamped just below the height, so the bottom edge keeps a hue just above
                        // 0 instead of wrapping: with height 300, a touch at 320 becomes 299.999,
                        // which gives a hue of about 0.0012.
                        y = dialog.gradHueView.getMeasuredHeight() - 0.001F;
                    }

                    // With height 300, y 150 gives hue 180, while y 0 gives 360, which is folded
                    // to 0 below.
                    float hue = 360.0F - 360.0F / dialog.gradHueView.getMeasuredHeight() * y;
                    if (hue == 360.0F) {
                        hue = 0.0F;
                    }
                    dialog.hsv[0] = hue;
                    yuku.ambilwarna.AmbilWarnaAccess.setHue(dialog.satView, hue);
                    dialog.updateHueCursor();
                    dialog.newColor.setBackgroundColor(ColorPickerDialog.getColor(dialog));

                    // The label gets a top-to-bottom gradient from the current opaque color to
                    // fully transparent.
                    int[] colors = new int[2];
                    colors[0] = Color.HSVToColor(dialog.hsv);
                    colors[1] = 0;
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    dialog.alphaLabel.setBackgroundDrawable(drawable);
                    return true;
                } else {
                    return false;
                }
            case 1:
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.0F) {
                        y = 0.0F;
                    }

                    if (y > dialog.alphaView.getMeasuredHeight()) {
                        y = dialog.alphaView.getMeasuredHeight() - 0.001F;
                    }

                    // With height 200, y 100 gives 127.5, which rounds to 128; the clamps keep the
                    // result within 0 to 255.
                    dialog.alpha = Math.round(255.0F - 255.0F / dialog.alphaView.getMeasuredHeight() * y);
                    dialog.updateAlphaCursor();
                    int color = dialog.alpha << 24 | ColorPickerDialog.getColor(dialog) & 0xffffff;
                    dialog.newColor.setBackgroundColor(color);
                    return true;
                } else {
                    return false;
                }
            default:
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX(); // x = sat
                    float y = event.getY(); // y = val

                    if (event.getX() < 0.0F) {
                        x = 0.0F;
                    }

                    // Unlike the hue and alpha bars, the square clamps to its full width and
                    // height, so its edges map exactly to saturation 1 and value 0.
                    if (event.getX() > dialog.satView.getMeasuredWidth()) {
                        x = dialog.satView.getMeasuredWidth();
                    }

                    if (event.getY() < 0.0F) {
                        y = 0.0F;
                    }

                    if (event.getY() > dialog.satView.getMeasuredHeight()) {
                        y = dialog.satView.getMeasuredHeight();
                    }
                    // Saturation is x divided by the width, and value is 1 minus y divided by the
                    // height: in a 200 by 200 square, a touch at (50, 150) gives saturation 0.25
                    // and value 0.25.
                    dialog.hsv[1] = 1.0F / dialog.satView.getMeasuredWidth() * x;
                    dialog.hsv[2] = 1.0F - 1.0F / dialog.satView.getMeasuredHeight() * y;
                    dialog.updateSatCursor();

                    dialog.newColor.setBackgroundColor(ColorPickerDialog.getColor(dialog));

                    return true;

                } else {
                    return false;
                }
        }
    }
}
