/*
 * Runnable posted from TattooTextActivity whose mode picks one of two setup jobs. Mode 0 sizes the
 * preview panel to a square that fits inside the anchor panel. Any other mode reads the launching
 * intent's extras into the activity's text, font, color, shadow, background and gravity fields,
 * then pushes them into the views, seek bars and adapters. Both jobs read measured view sizes,
 * which are 0 before the first layout pass.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class TattooInitRunnable implements Runnable {
    public final int mode;
    public final TattooTextActivity activity;

    public TattooInitRunnable(TattooTextActivity tattooTextActivity, int i) {
        this.mode = i;
        this.activity = tattooTextActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TattooTextActivity tattooTextActivity = this.activity;
        switch (i) {
            case 0:
                // Size the preview to the container's shorter side minus a margin
                int height;
                int width;
                float dimension;
                // A square anchor has equal sides and takes the else branch, with the same result.
                // For example, an anchor 1080 wide by 1600 tall with a 40 px margin gives a 1040
                // by 1040 panel.
                if (tattooTextActivity.anchorPanel.getHeight() > tattooTextActivity.anchorPanel.getWidth()) {
                    height = tattooTextActivity.anchorPanel.getWidth() - ((int) tattooTextActivity.getResources().getDimension(R.dimen.tattoo_text_preview_margin));
                    width = tattooTextActivity.anchorPanel.getWidth();
                    dimension = tattooTextActivity.getResources().getDimension(R.dimen.tattoo_text_preview_margin);
                } else {
                    height = tattooTextActivity.anchorPanel.getHeight() - ((int) tattooTextActivity.getResources().getDimension(R.dimen.tattoo_text_preview_margin));
                    width = tattooTextActivity.anchorPanel.getHeight();
                    dimension = tattooTextActivity.getResources().getDimension(R.dimen.tattoo_text_preview_margin);
                }
                tattooTextActivity.sizePanel.getLayoutParams().height = height;
                // The margin is subtracted from the width here, after the branch, so both sides
                // end up equal.
                tattooTextActivity.sizePanel.getLayoutParams().width = width - (int) dimension;
                tattooTextActivity.sizePanel.postInvalidate();
                return;
            default:
                // With no extras, every field keeps its previous value and only the text tab is
                // clicked.
                Bundle extras = tattooTextActivity.getIntent().getExtras();
                tattooTextActivity.extras = extras;
                if (extras != null) {
                    // Defaults apply per key: a missing key falls back to the value given here, so
                    // a partial bundle still fills every field.
                    tattooTextActivity.xValue = extras.getFloat("X_VAL", 0.0f);
                    tattooTextActivity.yValue = tattooTextActivity.extras.getFloat("Y_VAL", 0.0f);
                    tattooTextActivity.text = tattooTextActivity.extras.getString("text", "");
                    tattooTextActivity.fontName = tattooTextActivity.extras.getString("fontName", "");
                    tattooTextActivity.tattooColor = tattooTextActivity.extras.getInt("tattooColor", Color.parseColor("#C6CDE0"));
                    tattooTextActivity.tattooAlpha = tattooTextActivity.extras.getInt("tattooAlpha", 255);
                    tattooTextActivity.shadowColor = tattooTextActivity.extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                    tattooTextActivity.shadowProgress = tattooTextActivity.extras.getInt("shadowProgress", 5);
                    // "0" marks no background drawable and is checked below; any other value is
                    // used as a drawable resource name.
                    tattooTextActivity.backgroundDrawable = tattooTextActivity.extras.getString("backgroundDrawable", "0");
                    tattooTextActivity.backgroundColor = tattooTextActivity.extras.getInt("backgroundColor", 0);
                    tattooTextActivity.backgroundAlpha = tattooTextActivity.extras.getInt("backgroundAlpha", 255);
                    tattooTextActivity.gravity = tattooTextActivity.extras.getString("gravity", "C");
                    tattooTextActivity.textInput.setText(tattooTextActivity.text);
                    tattooTextActivity.alphaSeekBar.setProgress(tattooTextActivity.tattooAlpha);
                    tattooTextActivity.shadowSeekBar.setProgress(tattooTextActivity.shadowProgress);
                    // The second argument picks the slot: 1 goes with tattooColor and 2 with
                    // shadowColor, the same pairing TattooSelectionListener uses.
                    tattooTextActivity.applyColor(tattooTextActivity.tattooColor, 1);
                    tattooTextActivity.applyColor(tattooTextActivity.shadowColor, 2);
                    if (!tattooTextActivity.backgroundDrawable.equals("0")) {
                        // The drawable is resolved by name within this package and scaled to
                        // textInput's current width and height.
                        tattooTextActivity.previewImage.setImageBitmap(TattooTextActivity.loadScaledBitmap(tattooTextActivity, tattooTextActivity.getResources().getIdentifier(tattooTextActivity.backgroundDrawable, "drawable", tattooTextActivity.getPackageName()), tattooTextActivity.textInput.getWidth(), tattooTextActivity.textInput.getHeight()));
                        tattooTextActivity.previewImage.setVisibility(View.VISIBLE);
                        tattooTextActivity.previewImage.postInvalidate();
                        tattooTextActivity.previewImage.requestLayout();
                    }
                    int i3 = tattooTextActivity.backgroundColor;
                    // A backgroundColor of 0 counts as no color and leaves the preview as it is.
                    if (i3 != 0) {
                        tattooTextActivity.previewImage.setBackgroundColor(i3);
                        tattooTextActivity.previewImage.setVisibility(View.VISIBLE);
                    }
                    // opacitySeekBar is set even when neither a drawable nor a color was applied.
                    tattooTextActivity.opacitySeekBar.setProgress(tattooTextActivity.backgroundAlpha);
                    // Any exception from loading the font asset is ignored, leaving the current
                    // typeface in place.
                    try {
                        tattooTextActivity.textInput.setTypeface(Typeface.createFromAsset(tattooTextActivity.getAssets(), tattooTextActivity.fontName));
                    } catch (Exception unused) {
                    }
                    String[] stringArray = tattooTextActivity.getResources().getStringArray(R.array.default_color_choice_values);
                    adapters.FontAdapter fontAdapter = tattooTextActivity.fontAdapter;
                    // The selection resets to 0 first, so a fontName with no match shows the first
                    // entry. With several matches, the last one wins.
                    fontAdapter.selectedPosition = 0;
                    fontAdapter.notifyDataSetChanged();
                    for (int i4 = 0; i4 < stringArray.length; i4++) {
                        if (stringArray[i4].equals(tattooTextActivity.fontName)) {
                            adapters.FontAdapter fontAdapter2 = tattooTextActivity.fontAdapter;
                            fontAdapter2.selectedPosition = i4;
                            fontAdapter2.notifyDataSetChanged();
                        }
                    }
                    // Each itemNames entry is parsed again for every comparison and can match any
                    // of the three colors independently. parseColor throws on an entry it cannot
                    // read.
                    for (int i5 = 0; i5 < tattooTextActivity.itemNames.length; i5++) {
                        if (Color.parseColor(tattooTextActivity.itemNames[i5]) == tattooTextActivity.shadowColor) {
                            // styleAdapter follows shadowColor, effectAdapter follows tattooColor
                            // and colorAdapter follows backgroundColor.
                            tattooTextActivity.styleAdapter.selectColor(tattooTextActivity.itemNames[i5]);
                        }
                        if (Color.parseColor(tattooTextActivity.itemNames[i5]) == tattooTextActivity.tattooColor) {
                            tattooTextActivity.effectAdapter.selectColor(tattooTextActivity.itemNames[i5]);
                        }
                        if (Color.parseColor(tattooTextActivity.itemNames[i5]) == tattooTextActivity.backgroundColor) {
                            tattooTextActivity.colorAdapter.selectColor(tattooTextActivity.itemNames[i5]);
                        }
                    }
                }
                // Runs with or without extras.
                tattooTextActivity.textTab.performClick();
                return;
        }
    }
}
