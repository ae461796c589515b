/*
 * On each animation frame, copies the image's current matrix, overwrites only the entry at index
 * channel with the animated Float, and sets the result back, so the other entries keep the values
 * they already had.
 */
package ads;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import body.editor.bodyshape.perfectbody.utils.ScaleImage;

/**
 * Updates a single channel of the current image matrix.
 */
public final class ImageChannelAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleImage image;
    /**
     * Index 0 to 8 into the nine values that Matrix.getValues fills in row-major order. A value
     * outside that range throws on the array write.
     */
    public final int channel;
    public final Matrix workMatrix;
    public final float[] values;

    public ImageChannelAnimator(ScaleImage image, int channel) {
        this.image = image;
        this.channel = channel;
        this.workMatrix = new Matrix();
        this.values = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Matrix m = workMatrix;
        ScaleImage img = image;
        m.set(img.getImageMatrix());
        m.getValues(values);

        float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
        float[] fArr = values;
        fArr[channel] = animatedValue;

        m.setValues(fArr);
        img.setImageMatrix(m);
    }
}
