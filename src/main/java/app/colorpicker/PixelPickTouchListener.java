/*
 * Samples the color under the finger on the activity's bitmap while the user presses or drags. It
 * stores that color in the activity's color field and paints the preview view with it. The touch X
 * is written into the activity's scaleFactor field, and both coordinates are truncated to ints and
 * used directly as bitmap pixel indices.
 */
package app.colorpicker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import body.editor.bodyshape.perfectbody.bodytattoo.core.activities.ImageColorPickerActivity;

public final class PixelPickTouchListener implements View.OnTouchListener {
    public final ImageColorPickerActivity activity;
    public final ImageView preview;

    public PixelPickTouchListener(ImageColorPickerActivity imageColorPickerActivity, ImageView imageView) {
        super();
        this.activity = imageColorPickerActivity;
        this.preview = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ImageColorPickerActivity imageColorPickerActivity = this.activity;
        ImageView previewView = this.preview;
        int staticState = ImageColorPickerActivity.staticState;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            imageColorPickerActivity.scaleFactor = event.getX();
            float y = event.getY();

            try {
                // A touch outside the bitmap makes getPixel throw; the catch logs it and keeps the
                // previous color and preview.
                int color = imageColorPickerActivity.bitmap.getPixel((int) imageColorPickerActivity.scaleFactor, (int) y);
                imageColorPickerActivity.color = color;
                previewView.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            imageColorPickerActivity.scaleFactor = event.getX();
            float y = event.getY();

            try {
                int color = imageColorPickerActivity.bitmap.getPixel((int) imageColorPickerActivity.scaleFactor, (int) y);
                imageColorPickerActivity.color = color;
                previewView.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Consuming every event, including the first ACTION_DOWN, keeps the ACTION_MOVE events
        // coming to this listener.
        return true;
    }
}
