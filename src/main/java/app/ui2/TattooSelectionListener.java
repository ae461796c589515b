/*
 * Item-click handler for TattooTextActivity's pickers. Modes 0, 1 and 2 treat the index as a
 * position in itemNames and apply that entry as the background, shadow or text color. Any other
 * mode treats it as a font adapter position and switches the typeface.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class TattooSelectionListener implements adapters.ItemClickListener {
    public final int mode;
    public final TattooTextActivity activity;

    public TattooSelectionListener(TattooTextActivity tattooTextActivity, int i) {
        this.mode = i;
        this.activity = tattooTextActivity;
    }

    @Override // adapters.ItemClickListener
    public final void onItemClick(int i) {
        int i2 = this.mode;
        TattooTextActivity tattooTextActivity = this.activity;
        switch (i2) {
            case 0:
                // Opacity 0 is raised to 100 before the color is applied; any other value is kept.
                if (tattooTextActivity.opacitySeekBar.getProgress() == 0) {
                    tattooTextActivity.opacitySeekBar.setProgress(100);
                }
                // Picking a color clears any drawable background: both the "0" marker and the null
                // bitmap reset it.
                tattooTextActivity.backgroundDrawable = "0";
                tattooTextActivity.backgroundColor = Color.parseColor(tattooTextActivity.itemNames[i]);
                tattooTextActivity.previewImage.setImageBitmap(null);
                tattooTextActivity.previewImage.setBackgroundColor(tattooTextActivity.backgroundColor);
                tattooTextActivity.previewImage.setVisibility(View.VISIBLE);
                return;
            case 1:
                if (tattooTextActivity.shadowSeekBar.getProgress() == 0) {
                    // A zero shadow is raised to 5, the same default that TattooInitRunnable reads
                    // for shadowProgress.
                    tattooTextActivity.shadowSeekBar.setProgress(5);
                }
                tattooTextActivity.applyColor(Color.parseColor(tattooTextActivity.itemNames[i]), 2);
                return;
            case 2:
                tattooTextActivity.applyColor(Color.parseColor(tattooTextActivity.itemNames[i]), 1);
                return;
            default:
                // Positions that are negative or at or past getItemCount are ignored.
                if (i >= 0) {
                    if (i < tattooTextActivity.fontAdapter.getItemCount()) {
                        tattooTextActivity.fontName = ((String[]) tattooTextActivity.fontAdapter.items)[i];
                        // The text is captured, set again after the typeface change, and the
                        // cursor moved to its end, so the field shows the new font with the caret
                        // after the last character.
                        Editable text = tattooTextActivity.textInput.getText();
                        tattooTextActivity.textInput.setTypeface(Typeface.createFromAsset(tattooTextActivity.getAssets(), tattooTextActivity.fontName));
                        tattooTextActivity.textInput.setText(text);
                        tattooTextActivity.textInput.setSelection(tattooTextActivity.textInput.getText().toString().length());
                        tattooTextActivity.textInput.invalidate();
                        adapters.FontAdapter fontAdapter = tattooTextActivity.fontAdapter;
                        fontAdapter.selectedPosition = i;
                        fontAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                tattooTextActivity.getClass();
                return;
        }
    }
}
