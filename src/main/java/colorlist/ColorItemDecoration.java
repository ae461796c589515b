package colorlist;

import android.content.Context;

import adapters.SpacingDecoration;

import palette.OnItemSelectedListener;

/**
 * Turns a single tap on a swatch of the colour list it is added to into onItemSelected(position).
 */
public final class ColorItemDecoration extends SpacingDecoration {

    public ColorItemDecoration(Context context, OnItemSelectedListener listener) {
        super(context, listener::onItemSelected);
    }
}
