/*
 * Pairs an index with a click listener for the color picker; the tattoo text screen passes 0 for
 * the background color and 1 for the shadow color.
 */
package app.ui2;

import android.view.View;

import app.colorpicker2.ColorPickerListener;

public final class ClickOption implements ColorPickerListener {

    public final int index;
    public final View.OnClickListener listener;

    public ClickOption(int index, View.OnClickListener listener) {
        this.index = index;
        this.listener = listener;
    }
}
