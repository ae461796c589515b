/*
 * Turns a click into one of two actions on the color picker activity, chosen by the mode fixed at
 * construction. Mode 0 returns the picked color to the caller and closes the activity, and any
 * other mode acts like a back press.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import body.editor.bodyshape.perfectbody.bodytattoo.core.activities.ImageColorPickerActivity;

public final class PickerButtonListener implements View.OnClickListener {
    /**
     * Only 0 is handled specially; every other value falls through to the back-press branch.
     */
    public final int mode;
    public final ImageColorPickerActivity activity;

    public PickerButtonListener(ImageColorPickerActivity imageColorPickerActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = imageColorPickerActivity;
    }

    @Override
    public final void onClick(View v) {
        int selectedMode = this.mode;
        ImageColorPickerActivity imageColorPickerActivity = this.activity;
        switch (selectedMode) {
            case 0: {
                int staticState = ImageColorPickerActivity.staticState;
                // Taps less than 1500 ms after the last accepted one are ignored. With startTime
                // at 10000, a tap at 10800 gives 800 and does nothing, while a tap at 11600 is
                // accepted.
                if (SystemClock.elapsedRealtime() - imageColorPickerActivity.startTime >= 1500) {
                    // The time is stamped before finishing so that a second quick tap cannot send
                    // another result.
                    imageColorPickerActivity.startTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.putExtra("pixel", imageColorPickerActivity.color);
                    intent.putExtra("way", imageColorPickerActivity.way);
                    intent.putExtra("visiblePosition", imageColorPickerActivity.visiblePosition);
                    // The caller reads the color, way and visiblePosition extras.
                    imageColorPickerActivity.setResult(Activity.RESULT_OK, intent);
                    imageColorPickerActivity.finish();
                }
                break;
            }
            default: {
                int staticState = ImageColorPickerActivity.staticState;
                imageColorPickerActivity.onBackPressed();
                break;
            }
        }
    }
}
