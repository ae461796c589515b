/*
 * Builds a hue, saturation and value color picker inside an AlertDialog and keeps its state in hsv
 * and alpha. The touch listeners update that state, and getColor packs it into an ARGB int. The
 * constructor inflates the layout, hides the alpha bar, wires the hue bar and the saturation/value
 * square to touch listeners, and adds positive and negative buttons whose click listener delivers
 * the color. Cursor positions come from measured view sizes, so the update methods only give
 * correct results after layout; a one-shot layout listener makes the first call.
 */
package app.colorpicker2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import yuku.ambilwarna.AmbilWarnaAccess;
import yuku.ambilwarna.AmbilWarnaSquare;

import app.ui2.ClickOption;
import app.ui2.LocalizedActivity;
import body.editor.bodyshape.perfectbody.R;

public final class ColorPickerDialog {
    // Float[3] = hsv
    public final float[] hsv = new float[3];

    /**
     * Starts at 255 because the initial color is forced opaque before alpha is read.
     */
    public int alpha;

    public final AlertDialog dialog;

    // receives the picked color
    public final GeneratorSequence listener;

    public final View gradHueView;
    public final View newColor;
    // gets the hue gradient as its background
    public final View alphaLabel;
    public final ImageView satCursor;
    public final ImageView hueCursor;
    public final View oldColor;

    // groups the gradient views and the cursors
    public final ViewGroup cursorLayout;

    public final ImageView alphaCursor;

    public final ImageView alphaView;
    public final AmbilWarnaSquare satView;

    /**
     * Creates the dialog but does not show it; with a null listener the positive button skips
     * delivering the color.
     */
    public ColorPickerDialog(LocalizedActivity activity, int initialColor, ClickOption listener) {
        this.listener = listener;

        int initialColorNoAlpha = initialColor | 0xff000000; // this is to ensure that the hue/saturation isn't impacted by a transparent color
        Color.colorToHSV(initialColorNoAlpha, this.hsv); // converts the initialColor to HSV and stores it in the "hsv" array
        this.alpha = Color.alpha(initialColorNoAlpha); // gets the alpha out of it and stores it
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.ambilwarna_dialog, null);

        this.gradHueView = dialogView.findViewById(R.id.ambilwarna_viewHue);

        this.satView = dialogView.findViewById(R.id.ambilwarna_viewSatBri);

        this.hueCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_cursor);

        this.oldColor = dialogView.findViewById(R.id.ambilwarna_oldColor);

        this.newColor = dialogView.findViewById(R.id.ambilwarna_newColor);

        this.satCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_target);

        this.cursorLayout = (ViewGroup) dialogView.findViewById(R.id.ambilwarna_viewContainer);
        this.alphaLabel = dialogView.findViewById(R.id.ambilwarna_overlay);
        this.alphaCursor = (ImageView) dialogView.findViewById(R.id.ambilwarna_alphaCursor);
        this.alphaView = (ImageView) dialogView.findViewById(R.id.ambilwarna_alphaCheckered);

        // The alpha bar, its cursor and its label are hidden, and no touch
        // listener is attached to the alpha view here.
        this.alphaView.setVisibility(View.GONE);
        this.alphaCursor.setVisibility(View.GONE);
        this.alphaLabel.setVisibility(View.GONE);

        AmbilWarnaAccess.setHue(this.satView, this.hsv[0]);
        this.oldColor.setBackgroundColor(initialColorNoAlpha); // initial color, includes full alpha
        this.newColor.setBackgroundColor(initialColorNoAlpha); // new color, still not touched

        this.gradHueView.setOnTouchListener(new ColorPickerTouchListener(this, 0));
        this.satView.setOnTouchListener(new ColorPickerTouchListener(this, 2));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setPositiveButton(17039370, new ColorPickerClickListener(this, 1));
        builder.setNegativeButton(17039360, new ColorPickerClickListener(this, 0));
        builder.setOnCancelListener(new ColorPickerCancelListener(this));

        this.dialog = builder.create();
        this.dialog.setView(dialogView, 0, 0, 0, 0);

        // the cursors can only be placed once the views have been measured
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ColorPickerLayoutListener(this, dialogView));
    }

    /**
     * The mask 16777215 (0xFFFFFF) drops the opaque alpha that HSVToColor sets, so only the stored
     * alpha fills the top byte. For example, alpha 255 with hsv {0, 1, 1} gives 0xFFFF0000 from
     * HSVToColor, 0x00FF0000 after masking, and 0xFFFF0000 again once alpha is shifted in.
     */
    public static int getColor(ColorPickerDialog dialog) {

        return dialog.alpha << 24 | Color.HSVToColor(dialog.hsv) & 16777215;
    }

    /**
     * Maps alpha 255 to the top of the alpha bar and 0 to its bottom: with a 200 px bar, alpha 51
     * gives an offset of 160. The margins are relative to the container, so its padding is
     * subtracted, and half the cursor size is taken off to centre the cursor on that point.
     */
    public final void updateAlphaCursor() {
        float b = ((float) this.alphaView.getMeasuredHeight()) - this.alpha * ((float) this.alphaView.getMeasuredHeight()) / 255.0F;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.alphaCursor.getLayoutParams();
        params.leftMargin = (int) ((((double) this.alphaView.getLeft()) - Math.floor((double) (this.alphaCursor.getMeasuredWidth() / 2))) - ((double) this.cursorLayout.getPaddingLeft()));
        params.topMargin = (int) (((((float) this.alphaView.getTop()) + b) - Math.floor((double) (this.alphaCursor.getMeasuredHeight() / 2))) - ((double) this.cursorLayout.getPaddingTop()));
        this.alphaCursor.setLayoutParams(params);
    }

    /**
     * Hue 0 sits at the top, and the cursor moves down as hue falls from 360: with height 300, hue
     * 180 gives offset 150 and hue 90 gives 225. Hue 0 would compute to the full height, so it is
     * moved to 0, matching the touch handler, which also maps the top to hue 0.
     */
    public final void updateHueCursor() {
        float b = ((float) this.gradHueView.getMeasuredHeight()) - this.hsv[0] * ((float) this.gradHueView.getMeasuredHeight()) / 360.0F;
        if (b == ((float) this.gradHueView.getMeasuredHeight())) {
            b = 0.0F;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.hueCursor.getLayoutParams();
        params.leftMargin = (int) ((((double) this.gradHueView.getLeft()) - Math.floor((double) (this.hueCursor.getMeasuredWidth() / 2))) - ((double) this.cursorLayout.getPaddingLeft()));
        params.topMargin = (int) (((((float) this.gradHueView.getTop()) + b) - Math.floor((double) (this.hueCursor.getMeasuredHeight() / 2))) - ((double) this.cursorLayout.getPaddingTop()));
        this.hueCursor.setLayoutParams(params);
    }

    /**
     * Saturation grows from left to right and value falls from top to bottom. In a 200 by 200
     * square, saturation 0.5 and value 0.25 put the cursor centre at x 100 and y 150 inside the
     * square.
     */
    public final void updateSatCursor() {
        float b = this.hsv[1] * ((float) this.satView.getMeasuredWidth());
        float a = (1.0F - this.hsv[2]) * ((float) this.satView.getMeasuredHeight());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.satCursor.getLayoutParams();
        params.leftMargin = (int) ((((double) (this.satView.getLeft() + b)) - Math.floor((double) (this.satCursor.getMeasuredWidth() / 2))) - ((double) this.cursorLayout.getPaddingLeft()));
        params.topMargin = (int) (((((float) this.satView.getTop()) + a) - Math.floor((double) (this.satCursor.getMeasuredHeight() / 2))) - ((double) this.cursorLayout.getPaddingTop()));
        this.satCursor.setLayoutParams(params);
    }

}
