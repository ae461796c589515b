package ads;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import body.editor.bodyshape.perfectbody.utils.ScaleImage;

/**
 * Animates matrix translation and scale factors with separate x and y values.
 *
 * Matrix layout:
 * [0] = scaleX, [2] = translateX
 * [4] = scaleY, [5] = translateY
 */
public final class ImageMatrixScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleImage image;
    public final Matrix targetMatrix;
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;
    public final Matrix workMatrix;
    public final float[] values;

    public ImageMatrixScaleAnimator(
            ScaleImage image,
            Matrix targetMatrix,
            float translateX,
            float translateY,
            float scaleX,
            float scaleY
    ) {
        this.image = image;
        this.targetMatrix = targetMatrix;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // The copy of the image matrix is overwritten on every frame by targetMatrix.
        this.workMatrix = new Matrix(image.getImageMatrix());
        this.values = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
        Matrix matrix = workMatrix;
        // Each frame starts from targetMatrix, so offsets never accumulate across frames.
        matrix.set(targetMatrix);
        matrix.getValues(values);

        // Offset the translation of the base matrix.
        values[2] = values[2] + (translateX * animatedValue);
        // Example: a base translateY of 100, translateY 50 and a value of 0.5 give 125.
        values[5] = values[5] + (translateY * animatedValue);

        // Apply scale on x and y according to provided parameters.
        values[0] = values[0] + (scaleX * animatedValue);
        // Scale is added, not multiplied. A base of 1, scaleY 0.4 and a value of 0.5 give 1.2.
        values[4] = values[4] + (scaleY * animatedValue);

        matrix.setValues(values);
        image.setImageMatrix(matrix);
    }
}
