/*
 * Shows the picture through an image matrix that maps bitmap pixels into the padded content area
 * and holds only scale and translation. updateMatrix builds the fit-and-centre matrix on each size
 * change and for each picture of new dimensions, while a pinch derives every new matrix from the
 * one captured when it began. onTouchEvent sends two-finger events to the pinch, closing any open
 * tool stroke first, and single-finger events to sendTransform, which maps them back through the
 * inverted matrix.
 */
package body.editor.bodyshape.perfectbody.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import ads.ToolHost;
import ads.TransformCallback;

/**
 * The editor's picture view. The picture is fitted into the padded view area and centred; with
 * gestures enabled two fingers zoom and pan it (at the start of such a gesture the open tool is
 * told to commit its pending edit). While a tool listens for touches, one-finger touches go to it
 * in bitmap coordinates with the current zoom: 0 down, 1 move, 2 up.
 */
public class ScaleImage extends AppCompatImageView {
    /**
     * Nine values of the image matrix in Matrix index order, refreshed by toViewX, updateMatrix,
     * movePinch and sendTransform.
     */
    public float[] matrixValues = new float[9];
    public float[] savedMatrixValues;
    public boolean gesturesEnabled = true;

    private ToolHost toolHost;
    private TransformCallback transformCallback;
    /**
     * -1 while no picture size is recorded; setImageDrawable compares against these to decide
     * whether to refit.
     */
    private int drawableWidth = -1;
    private int drawableHeight = -1;

    /**
     * True from a forwarded down until its up or cancel, or until a second finger takes over;
     * moves and ups reach the tool only while it is set.
     */
    private boolean stroking;
    private boolean pinching;
    /**
     * Pinch baseline of finger distance, midpoint and matrix, so each move computes scale and pan
     * from the start instead of adding up per event.
     */
    private float startDistance;
    private float startMidX;
    private float startMidY;
    private final Matrix startMatrix = new Matrix();
    private final float[] point = new float[2];

    public ScaleImage(Context context) {
        this(context, null);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setOnScaleAndMoveInterface(ToolHost host) {
        toolHost = host;
    }

    public void setOnTouchInterface(TransformCallback callback) {
        transformCallback = callback;
        stroking = false;
    }

    public void setScaleModeEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    /** Scale at which the whole picture fits the padded view area. */
    public float getCalculatedMinScale() {
        Drawable d = getDrawable();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || availableWidth <= 0 || availableHeight <= 0) {
            return 1.0f;
        }
        // For a 1000x800 area and a 2000x1000 picture this is min(0.5, 0.8) = 0.5, so the width
        // fills the area.
        return Math.min((float) availableWidth / d.getIntrinsicWidth(), (float) availableHeight / d.getIntrinsicHeight());
    }

    /** View x of a bitmap x under the current matrix. */
    public float toViewX(float x) {
        getImageMatrix().getValues(matrixValues);
        // Padding is added because the matrix maps into the padded area; with only scale and
        // translation, x needs MSCALE_X and MTRANS_X alone.
        return getPaddingLeft() + x * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MTRANS_X];
    }

    /** Fits and centres the picture in the padded area again and records the matrix. */
    public void updateMatrix() {
        Drawable d = getDrawable();
        Matrix matrix = new Matrix();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float scale = getCalculatedMinScale();
            float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            matrix.setScale(scale, scale);
            // Splits the leftover space evenly: in the 1000x800 example the picture is 1000x500,
            // so the translation is (0, 150).
            matrix.postTranslate((availableWidth - d.getIntrinsicWidth() * scale) / 2.0f,
                    (availableHeight - d.getIntrinsicHeight() * scale) / 2.0f);
        }
        setImageMatrix(matrix);
        if (matrixValues == null) {
            // Called by the superclass constructor, before the fields are set.
            matrixValues = new float[9];
        }
        matrix.getValues(matrixValues);
        savedMatrixValues = matrixValues.clone();
    }

    public void resetMatrix() {
        updateMatrix();
    }

    public void resetScale() {
        updateMatrix();
    }

    public void resetTransform() {
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A picture of another size is fitted anew; one of the same size keeps the zoom.
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        // An edited bitmap of the same size keeps the current zoom and pan; a new size, or a
        // change to or from null, refits.
        if (w != drawableWidth || h != drawableHeight) {
            drawableWidth = w;
            drawableHeight = h;
            updateMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() >= 2 && gesturesEnabled) {
            // Ends the open stroke with an up at the first pointer's position, so the tool sees
            // each stroke it was given end before the pinch takes over.
            if (stroking) {
                sendTransform(event, 2);
                stroking = false;
            }
            // A finger added during a pinch re-bases distance and midpoint on the current matrix
            // instead of jumping; with three fingers only the first two are measured.
            if (!pinching || action == MotionEvent.ACTION_POINTER_DOWN) {
                startPinch(event);
            } else if (action == MotionEvent.ACTION_MOVE) {
                movePinch(event);
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                // If two fingers remain, the next event restarts the pinch from the current
                // matrix; a lone remaining finger starts no stroke, since stroking is already
                // false.
                pinching = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                if (transformCallback != null) {
                    stroking = true;
                    sendTransform(event, 0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroking && transformCallback != null) {
                    sendTransform(event, 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroking && transformCallback != null) {
                    sendTransform(event, 2);
                }
                stroking = false;
                pinching = false;
                return true;
            default:
                return true;
        }
    }

    private void sendTransform(MotionEvent event, int action) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // With scale 0.5, translation (0, 150) and no padding, a touch at (100, 250) maps to
        // bitmap point (200, 200).
        point[0] = event.getX() - getPaddingLeft();
        point[1] = event.getY() - getPaddingTop();
        inverse.mapPoints(point);
        getImageMatrix().getValues(matrixValues);
        transformCallback.onTransform(point[0], point[1], matrixValues[Matrix.MSCALE_X], action);
    }

    private void startPinch(MotionEvent event) {
        // The host is told only when a pinch starts from no pinch, not when a finger is added
        // mid-pinch, in the order apply, confirm, stroke end, filter.
        if (!pinching && toolHost != null) {
            toolHost.onApply();
            toolHost.onConfirm();
            toolHost.onStrokeEnd();
            toolHost.applyFilter();
        }
        pinching = true;
        startDistance = distance(event);
        startMidX = (event.getX(0) + event.getX(1)) / 2.0f;
        startMidY = (event.getY(0) + event.getY(1)) / 2.0f;
        startMatrix.set(getImageMatrix());
    }

    private void movePinch(MotionEvent event) {
        float midX = (event.getX(0) + event.getX(1)) / 2.0f;
        float midY = (event.getY(0) + event.getY(1)) / 2.0f;
        // Two fingers starting at the same point would divide by zero, so the scale then stays 1.
        float scale = startDistance > 0f ? distance(event) / startDistance : 1f;
        Matrix matrix = new Matrix(startMatrix);
        float[] start = new float[9];
        startMatrix.getValues(start);
        float minScale = getCalculatedMinScale();
        // Clamps between the fitted scale and eight times it: with fitted 0.5, start scale 1.0 and
        // fingers spread five times apart, 5.0 is cut to 4.0, so the factor applied becomes 4.0.
        float target = Math.max(minScale, Math.min(start[Matrix.MSCALE_X] * scale, minScale * 8f));
        scale = target / start[Matrix.MSCALE_X];
        // Scaling about the start midpoint, shifted into the padded area, keeps the point under
        // the fingers in place; the translation then follows the midpoint's movement as a pan.
        matrix.postScale(scale, scale, startMidX - getPaddingLeft(), startMidY - getPaddingTop());
        matrix.postTranslate(midX - startMidX, midY - startMidY);
        setImageMatrix(matrix);
        matrix.getValues(matrixValues);
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
