/*
 * Shows a tattoo image bent by a 32 x 32 vertex mesh and lets the user reshape it by dragging
 * anchor points or erase parts of it with brush strokes. The image is drawn with drawBitmapMesh
 * over transformArray, and the erased areas are held in maskBitmap, which is punched out of each
 * frame with DST_OUT. In anchor mode, onTouchEvent moves mesh points around the dragged anchor and
 * resizes and moves the parent layout to fit the new bounds, while onDraw bends the mask through
 * tempMeshArray so the erased areas follow. In brush mode, finished strokes go into an undo list,
 * and updateShaderView feeds a magnified preview to a ShaderPreviewView. setEditMode should run
 * before a drag, because it builds the regular tempMeshArray that the mask is bent through.
 */
package app.tattoo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.util.DisplayUtils;

import app.ui.CursorAnimationUpdateListener;
import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class TattooEditView extends AppCompatImageView {
    public static final int UNSET;
    /**
     * Paint for the image mesh; its alpha, colour filter and per-vertex colours come from the
     * setImage… and setTattooColor methods.
     */
    public final Paint meshPaint;
    /**
     * Paint for the lines and circles that mark the anchors in mode 1.
     */
    public final Paint anchorLinePaint;
    public Bitmap sourceBitmap;
    public int imageColor;
    public float touchX = 0.0F;
    public float touchY = 0.0F;
    public boolean animate;
    /**
     * Radius used for the cursor circle while animate is set; nothing in this class assigns it.
     */
    public int largeCursorRadius;
    public final Context context;
    public final int anchorStep = 2;
    /**
     * Pairs of indices into transformArray, the x index followed by the y index of each anchor.
     * onDraw needs at least 18 entries, nine anchors in a 3 x 3 grid in row order.
     */
    public int[] anchorIndexArray = null;
    public float anchorRadius = 1;
    public final int anchorMinDistance = 2;
    /**
     * Stroke width in dp for each entry of strokePaths, kept at the same positions so that index i
     * in both lists describes one stroke.
     */
    public final ArrayList brushSizes = new ArrayList<Integer>();
    public int brushSize = 10;
    public boolean editing = false;
    /**
     * Every finished brush stroke, oldest first. Entries after strokeIndex are strokes that were
     * stepped back over and can be stepped forward to again.
     */
    public final ArrayList strokePaths = new ArrayList<Path>();
    /**
     * Opaque wherever the image has been erased; drawn with DST_OUT so those pixels vanish from
     * the view. Null means nothing is erased.
     */
    public Bitmap maskBitmap;
    public Bitmap croppedMask;
    public int cursorRadius;
    /**
     * Per-vertex colours passed to drawBitmapMesh, or null to draw the bitmap's own colours.
     */
    public int[] meshColors = null;
    public Bitmap cropImageBitmap = null;
    /**
     * Index of the last stroke in strokePaths that is active; -1 means none. The render loops draw
     * entries 0 through strokeIndex inclusive.
     */
    public int strokeIndex = -1;
    /**
     * Index in transformArray of the x coordinate of the anchor being dragged, or -1 when no
     * anchor is under the finger.
     */
    public int selectedAnchor = -1;
    public float dragDx = 0;
    public float dragDy = 0;
    public boolean showCursor = false;
    public boolean strokeInProgress = false;
    public float scaleFactor = 1;
    /**
     * Vertex positions that drawBitmapMesh uses for sourceBitmap: 33 x 33 points stored as x,y
     * pairs row by row, 2178 floats in all.
     */
    public float[] transformArray = null;
    public final Paint cursorPaint;
    public final int meshRows = 32;
    /**
     * Empty space kept between the mesh bounds and the edges of the view; the drag code resizes
     * the parent so the mesh sits this far in on every side.
     */
    public float transformMargin = 1;
    public final int meshColumns = 32;
    public boolean anchorDragged = false;
    public final Paint pathPaint;
    public final int screenWidth;
    /**
     * Side of the screen the magnifier preview sits on; updateShaderView moves it away from the
     * side the finger approaches near the top of the screen.
     */
    public boolean leftSide = true;
    /**
     * When set, the next onDraw swaps the per-vertex colours from setImageColor for an SRC_IN
     * colour filter of imageColor.
     */
    public boolean colorFilterPending = false;
    public final Paint brushPaint = new Paint();
    /**
     * Set from outside to step strokeIndex forward by one on the next frame; redrawPending steps
     * it back. onDraw clears both flags once it has handled them.
     */
    public boolean undoPending = false;
    public Bitmap shaderBitmap;
    public final float shaderScale = 1;
    /**
     * 1 is anchor dragging, 2 is brush erasing and 4 is idle, in which touches are passed on.
     * setEditMode only sets 1 or 4.
     */
    public int editMode = 4;
    public ShaderPreviewView shaderView = null;
    public Path currentPath = new Path();
    /**
     * Copy of the mesh that the mask is bent through during a drag. setEditMode builds it as a
     * regular grid over the area inside the margins, and it is moved the same way as
     * transformArray.
     */
    public float[] tempMeshArray = null;
    /** Set once AdjustableSticker.rescaleMesh has fitted the meshes to a new scale. */
    public boolean meshResized = false;
    public boolean redrawPending = false;
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * Requires an Activity context, because the screen width is read through the Activity's window
     * manager.
     */
    public TattooEditView(Context context) {
        super(context);
        this.context = context;
        this.anchorRadius = context.getResources().getDimension(R.dimen.tattoo_anchor_radius);
        this.transformMargin = context.getResources().getDimension(R.dimen.tattoo_sticker_margin);
        int blurRadius = (int) context.getResources().getDimension(R.dimen.tattoo_blur_radius);
        // Half the brush width in pixels, so the cursor circle matches the stroke it will leave.
        this.cursorRadius = DisplayUtils.dpToPx(this.getContext(), this.brushSize) / 2;
        this.meshPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.meshPaint.setAntiAlias(true);
        this.meshPaint.setDither(true);
        this.anchorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.anchorLinePaint.setAntiAlias(true);
        this.anchorLinePaint.setColor(ContextCompat.getColor(context, R.color.tattoo_selected));
        this.brushPaint.setAlpha(120);
        this.brushPaint.setColor(ContextCompat.getColor(context, R.color.tattoo_brush));
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeJoin(Paint.Join.ROUND);
        this.brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes anything this paint draws reset pixels to transparent rather than paint
        // colour on them.
        this.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.brushPaint.setAntiAlias(true);
        this.brushPaint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), this.brushSize));
        Paint blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view is drawn into its own offscreen
        // layer and the DST_OUT and CLEAR passes in onDraw act on that layer's pixels.
        this.setLayerType(1, null);
        this.cursorPaint = new Paint();
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setDither(true);
        this.cursorPaint.setColor(ContextCompat.getColor(context, R.color.tattoo_selected));
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeJoin(Paint.Join.MITER);
        this.cursorPaint.setStrokeWidth((int) context.getResources().getDimension(R.dimen.tattoo_cursor_stroke));
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.pathPaint = new Paint();
        this.pathPaint.setColor(ContextCompat.getColor(context, R.color.tattoo_brush));
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // Used in onDraw to wipe stroke shapes out of shaderBitmap, so the magnified preview shows
        // the erased areas as well.
        this.pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.pathPaint.setAntiAlias(true);
    }

    /**
     * Builds an evenly spaced grid of (columns + 1) x (rows + 1) points as x,y pairs in row order,
     * offset by (left, top), or returns null when either count is 0 or less. For example, columns
     * = rows = 2, width 100, height 50 and left 10, top 5 give 18 floats: row 0 holds x values 10,
     * 60, 110 at y 5, row 1 sits at y 30 and row 2 at y 55.
     */
    public static float[] createMesh(int columns, int rows, int width, int height, float left, float top) {
        float[] mesh = null;
        if (rows > 0 && columns > 0) {
            int rowLength = 2 * (rows + 1);
            float[] points = new float[rowLength * (columns + 1)];
            float row = 0.0F;
            float column = 0.0F;

            for(int index = 0; index < points.length; ++index) {
                // A new row starts every 2 * (columns + 1) entries; the row number is taken from
                // rowLength, which equals that stride when rows equals columns, as it does for
                // this view's 32 x 32 mesh.
                if (index % (2 * (1 + columns)) == 0) {
                    row = index / rowLength;
                    column = 0.0F;
                }

                if (index % 2 == 0) {
                    points[index] = width * column / columns + left;
                    ++column;
                } else {
                    points[index] = height * row / rows + top;
                }
            }

            mesh = points;
        }

        return mesh;
    }

    /**
     * Moves every point of tempMeshArray by the same offset. It does nothing unless both the mesh
     * and a mask exist, since the mesh only matters for bending the mask.
     */
    public final void shiftMesh(float dx, float dy) {
        if (this.tempMeshArray != null && this.maskBitmap != null) {
            for (int index = 0; index < this.tempMeshArray.length; index += 2) {
                float[] mesh = this.tempMeshArray;
                mesh[index] += dx;
                mesh[index + 1] += dy;
            }
        }

    }

    public int[] getAnchorIndexArray() {
        return this.anchorIndexArray;
    }

    public float getAnchorRadius() {
        return this.anchorRadius;
    }

    public Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public float[] getTemp_meshArray() {
        return this.tempMeshArray;
    }

    public float[] getTransformArray() {
        return this.transformArray;
    }

    public float getTransformMargin() {
        return this.transformMargin;
    }

    /**
     * Folds the active strokes into maskBitmap and then empties the stroke history, so strokes
     * drawn before this call can no longer be stepped back. With no active strokes and keepMask
     * false, the existing mask is still copied into a new view-sized bitmap.
     */
    public final void resetStrokes(boolean keepMask) {
        if (this.strokeIndex >= 0) {
            this.maskBitmap = this.renderStrokes(this.maskBitmap);
            // The cached crop was cut from the old mask, so it is dropped and onDraw cuts a new
            // one.
            this.croppedMask = null;
        } else if (!keepMask && this.maskBitmap != null) {
            this.maskBitmap = this.renderStrokes(this.maskBitmap);
            this.croppedMask = null;
        }

        this.strokeIndex = -1;
        this.strokePaths.clear();
        this.brushSizes.clear();
    }

    /**
     * Returns a new view-sized bitmap that holds the given mask, when there is one, plus strokes 0
     * through strokeIndex drawn opaque black at each stroke's own width. The input bitmap is left
     * unchanged.
     */
    public final Bitmap renderStrokes(Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mask != null) {
            canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        }

        for(int index = 0; index <= this.strokeIndex; ++index) {
            Path path = new Path((Path)this.strokePaths.get(index));
            paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), (Integer)this.brushSizes.get(index)));
            canvas.drawPath(path, paint);
        }

        return result;
    }

    /**
     * Draws either the single given path at the current brush width, or when path is null every
     * active stroke at its stored width, into a temporary bitmap. That bitmap is then drawn onto
     * canvas with DST_OUT, which clears whatever the canvas already holds under the strokes.
     */
    public final void drawMask(Canvas canvas, Path path) {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int index;
        Path strokePath;
        if (path != null) {
            paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), this.brushSize));
            maskCanvas.drawPath(path, paint);
        } else {
            for(index = 0; index <= this.strokeIndex; ++index) {
                strokePath = new Path((Path)this.strokePaths.get(index));
                paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), (Integer)this.brushSizes.get(index)));
                maskCanvas.drawPath(strokePath, paint);
            }
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    }

    /**
     * Keeps a copy, so later changes to the caller's array do not move the anchors; a null
     * argument leaves the current anchors in place.
     */
    public void setAnchorIndexArray(int[] anchorIndexArray) {
        if (anchorIndexArray != null) {
            this.anchorIndexArray = Arrays.copyOf(anchorIndexArray, anchorIndexArray.length);
        }
    }

    public void setAnchorRadius(float anchorRadius) {
        this.anchorRadius = anchorRadius;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        // Shows the new cursor size at the centre of the view without the shrinking animation.
        this.showCursor(this.getWidth() / 2, this.getHeight() / 2, false);
    }

    public void setCropImageBitmap(Bitmap cropImageBitmap) {
        this.cropImageBitmap = cropImageBitmap;
    }

    /**
     * Rebuilds tempMeshArray as a regular grid over the area inside the margins, matching the area
     * that onDraw cuts out of the mask. For example, a 600 x 400 view with a 20 px margin gives a
     * 560 x 360 grid whose corner sits at (20, 20).
     */
    public void setEditMode(boolean anchorMode) {
        this.editing = false;
        float width = (float)this.getWidth();
        float margin = this.transformMargin;
        int meshWidth = (int)(width - margin * 2);
        int meshHeight = (int)((float)this.getHeight() - 2.0F * margin);
        this.tempMeshArray = createMesh(this.meshColumns, this.meshRows, meshWidth, meshHeight, margin, margin);
        this.croppedMask = null;
        if (anchorMode) {
            // Anchor mode keeps the existing mask as it is unless there are active strokes to fold
            // in.
            this.resetStrokes(true);
            this.editMode = 1;
        } else {
            this.resetStrokes(false);
            this.editMode = 4;
        }

        this.invalidate();
    }

    /**
     * Sets every vertex colour to the same value and clears any colour filter. The array holds 33
     * * 2 * 33 = 2178 entries, twice the 1089 mesh vertices.
     */
    public void setImageColor(int color) {
        this.imageColor = color;
        this.meshPaint.setColorFilter(null);
        int count = (this.meshRows + 1) * 2 * (this.meshColumns + 1);
        int[] colors = new int[count];

        for(count = 0; count < colors.length; ++count) {
            colors[count] = color;
        }

        this.meshColors = colors;
        this.invalidate();
    }

    /**
     * Drops vertex colours and sets a hue-rotation colour matrix. The value is clamped to
     * -360..360 degrees and converted to radians, and a value of 0 leaves the identity matrix, so
     * the image keeps its own colours.
     */
    public void setImageHueColor(int hue) {
        this.meshColors = null;
        Paint paint = this.meshPaint;
        ColorMatrix matrix = new ColorMatrix();
        float angle = Math.min(360.0F, Math.max(-360.0F, (float)hue));
        if (angle != 0.0F) {
            angle = angle / 180.0F * 3.1415927F;
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            matrix.postConcat(new ColorMatrix(new float[]{cos * 0.787F + 0.213F + sin * -0.213F, cos * -0.715F + 0.715F + sin * -0.715F, cos * -0.072F + 0.072F + sin * 0.928F, 0.0F, 0.0F, cos * -0.213F + 0.213F + sin * 0.143F, cos * 0.28500003F + 0.715F + sin * 0.14F, cos * -0.072F + 0.072F + sin * -0.283F, 0.0F, 0.0F, cos * -0.213F + 0.213F + sin * -0.787F, cos * -0.715F + 0.715F + sin * 0.715F, cos * 0.928F + 0.072F + sin * 0.072F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}));
        }

        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        this.invalidate();
    }

    public void setImageOpacity(int alpha) {
        Log.e("TAG1", "setImageOpacity: ");
        try {
            // Alpha is 0 to 255 and applies to the whole mesh drawing.
            meshPaint.setAlpha(alpha);
            invalidate();
        }
        catch (Exception ex) {
            Log.e("TAG1", "setImageOpacityException: " + ex.getMessage() );
            throw new RuntimeException(ex);
        }

    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setShaderView(ShaderPreviewView shaderView) {
        this.shaderView = shaderView;
    }

    /**
     * SRC_IN replaces the colour of every drawn pixel with the given colour while keeping the
     * image's alpha, so the tattoo becomes a flat silhouette in that colour.
     */
    public void setTattooColor(int color) {
        Log.e("TAG", "setTattooColor: "+color);
        meshPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        invalidate();
    }

    /**
     * Stores the caller's array itself, so shiftMesh and drags change that array in place.
     */
    public void setTemp_meshArray(float[] tempMeshArray) {
        this.tempMeshArray = tempMeshArray;
    }

    /**
     * Keeps a copy of the vertex positions; a null argument leaves the current mesh unchanged.
     */
    public void setTransformArray(float[] transformArray) {
        if (transformArray != null) {
            this.transformArray = Arrays.copyOf(transformArray, transformArray.length);
        }
    }

    public void setTransformMargin(float transformMargin) {
        this.transformMargin = transformMargin;
    }

    /**
     * Places the cursor circle and redraws it. With animate set, a one-second ValueAnimator runs
     * from the current radius down to 0, and onDraw reads largeCursorRadius instead of
     * cursorRadius while animate stays set.
     */
    public final void showCursor(float x, float y, boolean animate) {
        this.cursorRadius = DisplayUtils.dpToPx(this.getContext(), this.brushSize) / 2;
        this.touchX = x;
        this.touchY = y;
        this.animate = animate;
        this.showCursor = true;
        if (this.animate) {
            ValueAnimator animator = ValueAnimator.ofInt(this.cursorRadius, 0);
            animator.setDuration(1000L);
            animator.addUpdateListener(new CursorAnimationUpdateListener(this, 1));
            animator.start();
            animator.addListener(new StickerAnimatorListener(this));
        }

        this.invalidate();
    }

    public final void updateShaderView(float x, float y, float rawX, float rawY, boolean active) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RelativeLayout parent = (RelativeLayout)this.getParent();
        Matrix rotation = new Matrix();
        // Turning the crop image by the negative of the parent's rotation, about the view centre,
        // cancels the rotation the parent applies to the whole view.
        rotation.setRotate(-parent.getRotation(), (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
        Log.d("crash", "updateShaderView: ");
        if (this.cropImageBitmap != null) {
            canvas.drawBitmap(this.cropImageBitmap, rotation, paint);
        }
        Log.d("crash", "updateShaderView: mid");
        canvas.drawBitmap(this.shaderBitmap, 0.0F, 0.0F, paint);
        Log.d("crash", "updateShaderView: after");
        if (this.shaderView != null) {
            Paint shaderPaint = new Paint();
            Context context = this.context;
            // The side only changes while the finger is within 300 dp of the top of the screen.
            // There, a finger within 180 dp of the left edge sends the preview to the right, and
            // one within 180 dp of the right edge sends it to the left.
            float topLimit = DisplayUtils.dpToPx(context, 300);
            int width = this.screenWidth;
            if (rawY < topLimit) {
                if (rawX < DisplayUtils.dpToPx(context, 180)) {
                    this.leftSide = false;
                }

                if (rawX > (float)(width - DisplayUtils.dpToPx(context, 180))) {
                    this.leftSide = true;
                }
            }

            Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);
            Matrix matrix = new Matrix();
            float scale = this.shaderScale * 2.5F;
            // Scaling about (x, y) keeps the touch point where it is; the translation then moves
            // it to (75 dp, 75 dp), or to 75 dp in from the right edge, the centre of the preview.
            matrix.postScale(scale, scale, x, y);
            if (this.leftSide) {
                matrix.postTranslate(-(x - (float)DisplayUtils.dpToPx(context, 75)), -(y - (float)DisplayUtils.dpToPx(context, 75)));
            } else {
                matrix.postTranslate(-(x - (float)(width - DisplayUtils.dpToPx(context, 75))), -(y - (float)DisplayUtils.dpToPx(context, 75)));
            }

            shader.setLocalMatrix(matrix);
            ShaderPreviewView preview = this.shaderView;
            double radius = this.cursorRadius;
            boolean leftSide = this.leftSide;
            float parentRotation = parent.getRotation();
            preview.active = active;
            preview.leftSide = leftSide;
            preview.hidden = false;
            preview.paint = shaderPaint;
            // The preview circle is the cursor radius times the same 2.5 magnification, so it
            // shows the brush at its enlarged size.
            preview.radius = (int)(radius * 2.5D);
            preview.rotation = parentRotation;
            preview.invalidate();
        }

    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Runs at most once after colorFilterPending is set, because clearing meshColors makes the
        // condition false on later frames.
        if (this.colorFilterPending && this.meshColors != null) {
            this.meshPaint.setColorFilter(new PorterDuffColorFilter(this.imageColor, PorterDuff.Mode.SRC_IN));
            this.meshColors = null;
        }

        if (this.sourceBitmap != null) {
            canvas.drawBitmapMesh(this.sourceBitmap, this.meshColumns, this.meshRows, this.transformArray, 0, this.meshColors, 0, this.meshPaint);

        }

        Paint paint;
        // editing is only true while an anchor is being dragged. Each frame then bends the unbent
        // crop through the current tempMeshArray into a fresh mask, so the erased areas follow the
        // image's shape.
        if (this.editing && this.maskBitmap != null) {
            Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(bitmap);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // croppedMask is the mask minus transformMargin on every side, the same area the
            // regular grid from setEditMode covers. It is cached until setEditMode or resetStrokes
            // sets it to null, so each frame bends the same source rather than an already bent
            // mask. The view must be wider and taller than two margins, or createBitmap throws.
            if (this.croppedMask == null) {
                this.croppedMask = Bitmap.createBitmap(this.maskBitmap, (int)this.transformMargin, (int)this.transformMargin, (int)((float)this.getWidth() - this.transformMargin * 2.0F), (int)((float)this.getHeight() - this.transformMargin * 2.0F));
            }

            if (this.tempMeshArray != null) {
                // Drawing the crop through the regular grid that setEditMode builds places it back
                // exactly where it was cut from; any drag moves tempMeshArray and so bends it.
                maskCanvas.drawBitmapMesh(this.croppedMask, this.meshColumns, this.meshRows, this.tempMeshArray, 0, this.meshColors, 0, paint);
            } else {
                maskCanvas.drawBitmapMesh(this.croppedMask, this.meshColumns, this.meshRows, this.transformArray, 0, this.meshColors, 0, paint);
            }

            // Only the bent copy replaces maskBitmap; croppedMask keeps the unbent source.
            this.maskBitmap = bitmap;
        }

        if (this.maskBitmap != null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // DST_OUT keeps the image only where the mask is transparent.
            canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, paint);
        }

        // In brush mode, shaderBitmap is rebuilt each frame as the image minus the mask and minus
        // the strokes, for the magnifier. The same strokes are also cut from the view itself
        // through drawMask.
        if (this.editMode == 2) {
            if (!this.redrawPending && !this.undoPending) {
                this.shaderBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas shaderCanvas = new Canvas(this.shaderBitmap);
                if (this.sourceBitmap != null) {
                    shaderCanvas.drawBitmapMesh(this.sourceBitmap, this.meshColumns, this.meshRows, this.transformArray, 0, this.meshColors, 0, this.meshPaint);
                }

                if (this.maskBitmap != null) {
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    shaderCanvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, paint);
                }

                if (this.strokeInProgress) {
                    // The stroke still being drawn is not yet in strokePaths, so it is cut out
                    // separately from the finished ones.
                    this.drawMask(canvas, this.currentPath);
                    paint = this.pathPaint;
                    paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), this.brushSize));
                    shaderCanvas.drawPath(this.currentPath, this.pathPaint);
                }

                if (this.strokeIndex >= 0) {
                    this.drawMask(canvas, (Path)null);

                    for(int index = 0; index <= this.strokeIndex; ++index) {
                        Path path = new Path((Path)this.strokePaths.get(index));
                        paint = this.pathPaint;
                        paint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), (Integer)this.brushSizes.get(index)));
                        shaderCanvas.drawPath(path, this.pathPaint);
                    }
                }

                if (this.showCursor) {
                    if (this.animate) {
                        canvas.drawCircle(this.touchX, this.touchY, (float)this.largeCursorRadius, this.cursorPaint);
                    } else {
                        canvas.drawCircle(this.touchX, this.touchY, (float)this.cursorRadius, this.cursorPaint);
                    }
                }
            } else {
                // Steps back one stroke: strokeIndex is decreased and only the remaining active
                // strokes are cut out. With no active strokes, the frame ends here.
                if (this.redrawPending) {
                    this.redrawPending = false;
                    if (this.strokeIndex < 0) {
                        return;
                    }

                    --this.strokeIndex;
                    this.drawMask(canvas, (Path)null);
                }

                // Steps forward one stroke when one exists after strokeIndex. For example, with
                // three saved strokes and strokeIndex 1, neither check fires, strokeIndex becomes
                // 2 and all three are cut out. With strokeIndex already 2, it first drops to 1 and
                // then returns to 2, so the same three are redrawn.
                if (this.undoPending) {
                    this.undoPending = false;
                    if (this.strokeIndex + 1 >= this.strokePaths.size()) {
                        --this.strokeIndex;
                    }

                    if (this.strokeIndex + 1 >= this.strokePaths.size()) {
                        return;
                    }

                    ++this.strokeIndex;
                    this.drawMask(canvas, (Path)null);
                }
            }
        }

        if (this.editMode == 1) {
            Log.e("selectedMode", "drawAnchorJoiningLines");
            canvas.drawLine(this.transformArray[this.anchorIndexArray[0]], this.transformArray[this.anchorIndexArray[1]], this.transformArray[this.anchorIndexArray[2]], this.transformArray[this.anchorIndexArray[3]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[2]], this.transformArray[this.anchorIndexArray[3]], this.transformArray[this.anchorIndexArray[4]], this.transformArray[this.anchorIndexArray[5]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[6]], this.transformArray[this.anchorIndexArray[7]], this.transformArray[this.anchorIndexArray[8]], this.transformArray[this.anchorIndexArray[9]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[8]], this.transformArray[this.anchorIndexArray[9]], this.transformArray[this.anchorIndexArray[10]], this.transformArray[this.anchorIndexArray[11]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[12]], this.transformArray[this.anchorIndexArray[13]], this.transformArray[this.anchorIndexArray[14]], this.transformArray[this.anchorIndexArray[15]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[14]], this.transformArray[this.anchorIndexArray[15]], this.transformArray[this.anchorIndexArray[16]], this.transformArray[this.anchorIndexArray[17]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[0]], this.transformArray[this.anchorIndexArray[1]], this.transformArray[this.anchorIndexArray[6]], this.transformArray[this.anchorIndexArray[7]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[6]], this.transformArray[this.anchorIndexArray[7]], this.transformArray[this.anchorIndexArray[12]], this.transformArray[this.anchorIndexArray[13]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[2]], this.transformArray[this.anchorIndexArray[3]], this.transformArray[this.anchorIndexArray[8]], this.transformArray[this.anchorIndexArray[9]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[8]], this.transformArray[this.anchorIndexArray[9]], this.transformArray[this.anchorIndexArray[14]], this.transformArray[this.anchorIndexArray[15]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[4]], this.transformArray[this.anchorIndexArray[5]], this.transformArray[this.anchorIndexArray[10]], this.transformArray[this.anchorIndexArray[11]], this.anchorLinePaint);
            canvas.drawLine(this.transformArray[this.anchorIndexArray[10]], this.transformArray[this.anchorIndexArray[11]], this.transformArray[this.anchorIndexArray[16]], this.transformArray[this.anchorIndexArray[17]], this.anchorLinePaint);
            int index = 0;

            while(true) {
                if (index >= this.anchorIndexArray.length - 1) {
                    break;
                }

                canvas.drawCircle(this.transformArray[this.anchorIndexArray[index]], this.transformArray[this.anchorIndexArray[index + 1]], this.anchorRadius, this.anchorLinePaint);
                index += 2;
            }
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int mode = this.editMode;
        // Actions 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        if (mode == 1) {
            int action = event.getAction();
            if (action == 0) {
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
                int anchor = -1;

                // Find the anchor whose hit area contains the touch point.
                for (int index = 0; index < this.anchorIndexArray.length; index += 2) {
                    float anchorX = this.transformArray[this.anchorIndexArray[index]];
                    float anchorY = this.transformArray[this.anchorIndexArray[index + 1]];
                    // Each anchor's hit area is a square of side 2 * anchorRadius centred on its
                    // current position; the first anchor that contains the point wins.
                    Region region = new Region((int)(anchorX - this.anchorRadius), (int)(anchorY - this.anchorRadius), (int)(anchorX + this.anchorRadius), (int)(anchorY + this.anchorRadius));
                    if (region.contains((int)this.touchDownX, (int)this.touchDownY)) {
                        anchor = this.anchorIndexArray[index];
                        break;
                    }
                }

                this.selectedAnchor = anchor;
                if (anchor == -1) {
                    this.editing = false;
                    // Returning false when no anchor is hit lets the touch go to other views, so
                    // the rest of the gesture does not reach this one.
                    return false;
                }

                return true;
            }

            if (action == 1) {
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
            } else if (action == 2) {
                View parent = (RelativeLayout)this.getParent();
                float[] delta = new float[]{event.getX() - this.touchDownX, event.getY() - this.touchDownY};
                // Turns the finger's movement in this view's own coordinates through the view's
                // transform matrix before it is applied to the mesh.
                this.getMatrix().mapVectors(delta);
                float dx = this.dragDx = delta[0];
                float dy = this.dragDy = delta[1];
                int anchor = this.selectedAnchor;
                if (anchor != -1) {
                    this.anchorDragged = true;
                    this.editing = true;
                    int rows = this.meshRows;
                    int columns = this.meshColumns;
                    // Bends tempMeshArray with the same weights as transformArray below, so the
                    // mask stays matched to the image. The anchor's row is its index divided by
                    // the 66-float row stride, and its column is half of (index + 1) modulo 66.
                    // For example, index 1088 gives row 16 and column 16, the centre of the grid.
                    if (this.maskBitmap != null) {
                        int rowStride = (columns + 1) * 2;
                        int anchorRow = anchor / rowStride;
                        int rowLength = (rows + 1) * 2;
                        int anchorColumn = (anchor + 1) % rowLength / 2;
                        int rowsBelow = rows - anchorRow;
                        int columnsRight = columns - anchorColumn;
                        float leftStep = anchorColumn > 0 ? 1.0F / anchorColumn : 0.0F;
                        float rightStep = columnsRight > 0 ? 1.0F / columnsRight : 0.0F;
                        float topStep = anchorRow > 0 ? 1.0F / anchorRow : 0.0F;
                        float bottomStep = rowsBelow > 0 ? 1.0F / rowsBelow : 0.0F;
                        for (int index = 0; index < this.tempMeshArray.length; index += 2) {
                            int row = index / rowStride;
                            int yIndex = index + 1;
                            int column = yIndex % rowLength / 2;
                            int rowOffset = anchorRow - row;
                            int columnOffset = anchorColumn - column;
                            float columnWeight;
                            if (columnOffset > 0) {
                                columnWeight = column * leftStep;
                            } else if (columnOffset < 0) {
                                columnWeight = ((float) columns - column) * rightStep;
                            } else {
                                columnWeight = 1.0F;
                            }
                            // The weight is the product of a column factor and a row factor, each
                            // 1 at the anchor and falling linearly to 0 at the grid edge on that
                            // side. sin(weight * pi / 2) then eases it: with the anchor at column
                            // 16, a point on the anchor's row at column 8 has weight 0.5 and moves
                            // sin(pi / 4), about 71% of the drag, while edge points have weight 0
                            // and stay put.
                            double weight = columnWeight * (rowOffset > 0 ? row * topStep : rowOffset < 0 ? ((float) rows - row) * bottomStep : 1.0F);
                            double angle = weight * (Math.PI / 2);
                            float[] mesh = this.tempMeshArray;
                            mesh[index] = (float) Math.sin(angle) * dx + mesh[index];
                            mesh[yIndex] = (float) Math.sin(angle) * dy + mesh[yIndex];
                        }
                    }

                    // Move the mesh points around the dragged anchor, fading out towards the edges.
                    int dragAnchor = this.selectedAnchor;
                    float dragX = this.dragDx;
                    float dragY = this.dragDy;
                    int rowStride = (columns + 1) * 2;
                    int anchorRow = dragAnchor / rowStride;
                    int rowLength = (rows + 1) * 2;
                    int anchorColumn = (dragAnchor + 1) % rowLength / 2;
                    int rowsBelow = rows - anchorRow;
                    int columnsRight = columns - anchorColumn;
                    float leftStep = anchorColumn > 0 ? 1.0F / anchorColumn : 0.0F;
                    float rightStep = columnsRight > 0 ? 1.0F / columnsRight : 0.0F;
                    float topStep = anchorRow > 0 ? 1.0F / anchorRow : 0.0F;
                    float bottomStep = rowsBelow > 0 ? 1.0F / rowsBelow : 0.0F;
                    for (int index = 0; index < this.transformArray.length; index += 2) {
                        int row = index / rowStride;
                        int yIndex = index + 1;
                        int column = yIndex % rowLength / 2;
                        int rowOffset = anchorRow - row;
                        int columnOffset = anchorColumn - column;
                        float columnWeight;
                        if (columnOffset > 0) {
                            columnWeight = column * leftStep;
                        } else if (columnOffset < 0) {
                            columnWeight = ((float) columns - column) * rightStep;
                        } else {
                            columnWeight = 1.0F;
                        }
                        double weight = columnWeight * (rowOffset > 0 ? row * topStep : rowOffset < 0 ? ((float) rows - row) * bottomStep : 1.0F);
                        double angle = weight * (Math.PI / 2);
                        float[] transform = this.transformArray;
                        transform[index] = (float) Math.sin(angle) * dragX + transform[index];
                        transform[yIndex] = (float) Math.sin(angle) * dragY + transform[yIndex];
                    }

                    // Starts from the first and last points, then widens to the smallest and
                    // largest x and y of every point, giving the bounding box of the bent mesh.
                    float[] transform = this.transformArray;
                    float left = transform[0];
                    float top = transform[1];
                    float right = transform[transform.length - 2];
                    float bottom = transform[transform.length - 1];

                    for (int index = 0; index < transform.length; index += 2) {
                        float pointX = transform[index];
                        if (pointX < left) {
                            left = pointX;
                        }

                        if (pointX > right) {
                            right = pointX;
                        }

                        float pointY = transform[index + 1];
                        if (pointY < top) {
                            top = pointY;
                        }

                        if (pointY > bottom) {
                            bottom = pointY;
                        }
                    }

                    RectF bounds = new RectF(left, top, right, bottom);
                    int newWidth = (int)(this.transformMargin * 2.0F + bounds.width());
                    float margin = this.transformMargin;
                    int newHeight = (int)(margin * 2.0F + bounds.height());
                    // These shifts move the mesh so its bounding box starts exactly at the margin.
                    // For example, with a 20 px margin and a left edge at 15, every point moves 5
                    // px right.
                    float shiftX = margin - bounds.left;
                    float shiftY = margin - bounds.top;

                    for (int index = 0; index < this.transformArray.length; index += 2) {
                        this.transformArray[index] += shiftX;
                        this.transformArray[index + 1] += shiftY;
                    }

                    this.shiftMesh(shiftX, shiftY);
                    // 1 marks an axis on which the mesh was moved to get back to the margin, 0 an
                    // axis on which it already sat at the margin.
                    float shiftedX = shiftX == 0.0F ? 0.0F : 1.0F;
                    float shiftedY = shiftY == 0.0F ? 0.0F : 1.0F;

                    // The parent must sit in a FrameLayout. It is resized to the mesh bounds plus
                    // a margin on every side; layout happens later, so getWidth and getHeight
                    // below still report the old size.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)parent.getLayoutParams();
                    layoutParams.width = newWidth;
                    layoutParams.height = newHeight;
                    parent.setLayoutParams(layoutParams);
                    float widthGrowth = newWidth - parent.getWidth();
                    float heightGrowth = newHeight - parent.getHeight();
                    // Half the size change, with its sign flipped on an axis that was shifted. For
                    // example, growing by 10 px gives 5 when the mesh was not moved and -5 when it
                    // was.
                    float offsetX = widthGrowth / 2.0F - widthGrowth * shiftedX;
                    float offsetY = heightGrowth / 2.0F - heightGrowth * shiftedY;
                    float currentMargin = this.transformMargin;
                    float correctionX = currentMargin - bounds.left;
                    float correctionY = currentMargin - bounds.top;
                    if (offsetX == 0.0F && offsetY == 0.0F) {
                        // Without a size offset, the parent moves back by the same amount the
                        // points moved forward, so the image stays in place on screen.
                        parent.setX(parent.getX() - correctionX);
                        parent.setY(parent.getY() - correctionY);
                    } else {
                        // Project the size change onto the parent's rotated axes.
                        float scaleX = parent.getScaleX();
                        float scaleY = parent.getScaleY();
                        float rotation = parent.getRotation();
                        float distance = (float)Math.sqrt(offsetY * offsetY + offsetX * offsetX);
                        float signedDistance = offsetX < 0.0F ? distance * -1.0F : distance;
                        // atan only returns -90 to 90 degrees, so the length is made negative when
                        // offsetX is negative to point the vector back into the left half-plane.
                        // Adding the parent's rotation and scale turns the offset into screen
                        // movement along the parent's rotated axes.
                        float direction = (float)Math.toDegrees(Math.atan(offsetY / offsetX)) + rotation;
                        double length = signedDistance;
                        double cos = Math.cos(Math.toRadians(direction));
                        double sin = Math.sin(Math.toRadians(direction));
                        parent.setX((float)(cos * length) * scaleX - offsetX + parent.getX() - correctionX);
                        parent.setY((float)(length * sin) * scaleY - offsetY + parent.getY() - correctionY);
                    }

                    parent.invalidate();
                    parent.invalidate();
                    this.invalidate();
                    // The drag origin moves to the current finger position only on axes that
                    // needed no shift; on an axis that did, the next move is measured from the
                    // previous origin.
                    if (shiftedX == 0.0F) {
                        this.touchDownX = event.getX();
                    }

                    if (shiftedY == 0.0F) {
                        this.touchDownY = event.getY();
                    }
                }
            }
        } else if (mode == 2) {
            float[] point = new float[]{event.getX(), event.getY()};
            int x = (int)point[0];
            int y = (int)point[1];
            int action = event.getAction();
            // A new stroke starts: the cursor follows the finger without animation, and the
            // magnifier is active while the finger is down.
            if (action == 0) {
                this.strokeInProgress = true;
                this.brushPaint.setStrokeWidth(DisplayUtils.dpToPx(this.getContext(), this.brushSize));
                this.currentPath = new Path();
                float pointX = (float)x;
                float pointY = (float)y;
                this.currentPath.moveTo(pointX, pointY);
                this.showCursor(pointX, pointY, false);
                this.invalidate();
                if (this.shaderBitmap != null) {
                    this.updateShaderView(pointX, pointY, event.getRawX(), event.getRawY(), true);
                }
            } else if (action == 1) {
                float pointX = (float)x;
                float pointY = (float)y;
                this.currentPath.lineTo(pointX, pointY);
                // On lift, the cursor plays its shrinking animation and the finished stroke is
                // stored right after the last active one, together with the brush size in use.
                this.showCursor(pointX, pointY, true);
                this.invalidate();
                this.strokePaths.add(this.strokeIndex + 1, new Path(this.currentPath));
                this.brushSizes.add(this.strokeIndex + 1, Integer.valueOf(this.brushSize));
                this.currentPath.reset();
                ++this.strokeIndex;
                this.strokeInProgress = false;
                int size = this.strokePaths.size();
                int next = this.strokeIndex + 1;

                // Drop strokes that were undone before this one was drawn.
                for (; size > next; size = this.strokePaths.size()) {
                    this.strokePaths.remove(next);
                    this.brushSizes.remove(next);
                }

                if (this.shaderBitmap != null) {
                    this.updateShaderView(pointX, pointY, event.getRawX(), event.getRawY(), false);
                }
            } else {
                // Any action other than down, up or move is not used here and is reported as not
                // handled.
                if (action != 2) {
                    return false;
                }

                float pointX = (float)x;
                float pointY = (float)y;
                this.currentPath.lineTo(pointX, pointY);
                this.showCursor(pointX, pointY, false);
                this.invalidate();
                if (this.shaderBitmap != null) {
                    this.updateShaderView(pointX, pointY, event.getRawX(), event.getRawY(), true);
                }
            }
        } else if (mode == 4) {
            // In idle mode no anchor is selected and every touch is passed on.
            this.selectedAnchor = -1;
            return false;
        }

        return true;
    }

    /**
     * The matrix that fits the source image, centred, into the area inside the transform margin.
     * The tattoo editor sets it when the eraser opens.
     */
    public Matrix fitMatrix;

    /**
     * Returns 0 when no source image is set.
     */
    public int getImageWidth() {
        return this.sourceBitmap != null ? this.sourceBitmap.getWidth() : 0;
    }

    public int getImageHeight() {
        return this.sourceBitmap != null ? this.sourceBitmap.getHeight() : 0;
    }

    /**
     * Maps an image of imageWidth x imageHeight, centred and keeping its aspect ratio, into the
     * fitWidth x fitHeight area whose top-left corner is (left, top).
     */
    public static Matrix createFitMatrix(int imageWidth, int imageHeight, int fitWidth, int fitHeight, float left, float top) {
        Matrix matrix = new Matrix();
        // With any size of 0 or less, the identity matrix is returned. For example, a 200 x 100
        // image fitted into a 400 x 400 area at (20, 20) is scaled by 2 to 400 x 200 and centred
        // vertically, covering (20, 120) to (420, 320).
        if (imageWidth > 0 && imageHeight > 0 && fitWidth > 0 && fitHeight > 0) {
            matrix.setRectToRect(new RectF(0.0F, 0.0F, imageWidth, imageHeight),
                    new RectF(left, top, left + fitWidth, top + fitHeight), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    static {
        UNSET = 0;
    }


}
