/*
 * Builds a movable tattoo overlay. It is a layout holding a rounded selection border, a
 * TattooEditView that draws the image through a deformable mesh, and delete, rotate and scale
 * handles. Images arrive as a bitmap, a drawable name or a file path. buildColorMesh picks opaque
 * black or white from the pixels and, when the edit view has no mesh yet, creates the mesh and its
 * anchor index list. Scale, lock state, rotation, opacity, hue and mesh arrays are kept in step
 * between this layout and the edit view. getTattoo and restoreTattoo turn all of it into and back
 * from a TattooData snapshot.
 */
package app.tattoo;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickListener;

import app.editor.brush.TattooEditor;

import androidx.core.content.ContextCompat;

import util.AnimationMath;

import gesture.GalleryHost;

import gesture.Sticker;
import gesture.StickerTouchListener;
import gesture.PinchScaleListener;
import gesture.PinchTracker;
import gesture.RotationGesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * Children are added in a fixed order, border first and handles last, so the handles draw above
 * the image and get touches before it.
 */
public final class AdjustableSticker extends RelativeLayout implements Sticker {
    public final Context context;
    /**
     * True while the mesh is being edited. In that state the frame and handles stay hidden even
     * when the border is asked to show.
     */
    public boolean editStickerMode;
    public int changeBrushSize;
    public Bitmap mainImageBitmap;
    public double aspectRatio;
    /**
     * Last value passed to setBorderTattooVisibility. It is kept even when edit mode keeps the
     * frame hidden.
     */
    public boolean borderVisible;
    /**
     * Holds the result of setLockMode: true while a touch listener is installed on this layout.
     */
    public boolean touchEnabled;
    public StickerCallback callback;
    public final TattooEditView stickerView;
    public final ImageView borderView, scaleIcon, deleteIcon, rotateIcon;
    public final Animation showAnimation, removeAnimation, scaleAnimation;
    public final int iconSize;
    public int margin;
    public int borderWidth;
    public float mainWidth;
    public float mainHeight;
    public float pivotY;
    public String resId;
    public Uri mainImageUri;
    public double ratio;
    public float startX, startY;
    public float pivotX;
    public String colorType;
    public int hueProgress;
    public int alphaProgress;
    /**
     * Set to opaque black or white by buildColorMesh, or to whatever setColor receives.
     */
    public int color;
    public float rotation;
    public float rotationY;
    public float lastTouchX;
    public float parentScale;
    public float lastTouchY;
    public float baseHeight, baseWidth;
    /**
     * Start from resource sizes. restoreTattoo overwrites both with the saved size, and
     * buildColorMesh uses them to size a freshly built mesh.
     */
    public int stickerHeight, stickerWidth;
    /**
     * Cumulative scale. scaleTo multiplies it and clamps it to the range 0 to maxScale (100).
     */
    public float scaleFactor;
    public final float maxScale;

    public final String tattooId;
    public String extraData;
    /**
     * Carried into and out of TattooData unchanged. Nothing in this class parses it.
     */
    public String position;

    /**
     * Written as LOCKED or UNLOCKED by setLockMode. restoreTattoo treats any value other than
     * LOCKED as unlocked.
     */
    public String lockStatus;

    /** The size of the canvas (rlMain) the sticker lies on. */
    public float containerWidth;
    public float containerHeight;

    /**
     * Creates the children, sizes the layout from resources and leaves the sticker unlocked with
     * its touch listener installed. Resource dimensions are truncated to whole pixels by the int
     * casts.
     */
    public AdjustableSticker(EditorActivity main_activity) {
        super(main_activity);
        this.changeBrushSize = 10;
        this.mainImageUri = null;
        this.position = "0,0";
        this.tattooId = "";
        this.mainImageBitmap = null;
        this.ratio = 0.0;
        this.aspectRatio = 0.0;
        this.mainWidth = 0.0f;
        this.mainHeight = 0.0f;
        this.startX = 0.0f;
        this.startY = 0.0f;
        this.colorType = "";
        this.extraData = "";
        this.hueProgress = 1;
        this.alphaProgress = 255;
        this.color = 0;
        this.editStickerMode = false;
        this.borderVisible = false;
        this.touchEnabled = true;
        this.callback = null;
        this.lockStatus = "UNLOCKED";
        this.maxScale = 100.0f;
        this.parentScale = 1.0f;
        this.context = main_activity;
        this.stickerView = new TattooEditView(this.context);
        this.scaleIcon = new ImageView(this.context);
        this.borderView = new ImageView(this.context);
        this.deleteIcon = new ImageView(this.context);
        this.rotateIcon = new ImageView(this.context);
        this.scaleFactor = 1.0f;
        // These defaults are overwritten from resources a few lines below.
        this.margin = 0;
        this.borderWidth = 3;

        this.margin = (int) this.context.getResources().getDimension(R.dimen.tattoo_handle_margin);
        this.borderWidth = (int) this.context.getResources().getDimension(R.dimen.tattoo_border_stroke);
        this.iconSize = (int) this.context.getResources().getDimension(R.dimen.tattoo_handle_size);
        this.stickerWidth = (int) this.context.getResources().getDimension(R.dimen.tattoo_sticker_size);
        this.stickerHeight = (int) this.context.getResources().getDimension(R.dimen.tattoo_sticker_height);

        // A 12dp corner radius converted to pixels for the rounded selection frame.
        float radious = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, main_activity.getResources().getDisplayMetrics());
        GradientDrawable drawable_sticker = new GradientDrawable();
        drawable_sticker.setShape(GradientDrawable.RECTANGLE);
        drawable_sticker.setColor(Color.TRANSPARENT);
        drawable_sticker.setStroke(this.borderWidth, ContextCompat.getColor(main_activity, R.color.tattoo_selected));
        drawable_sticker.setCornerRadius(radious);

        scaleIcon.setImageResource(R.drawable.ic_tattoo_scale);
        borderView.setBackground(drawable_sticker);

        this.deleteIcon.setImageResource(R.drawable.ic_tattoo_delete);
        this.rotateIcon.setImageResource(R.drawable.ic_tattoo_rotate);
        Log.e("AdjustableSticker", " widthVal: " + this.stickerWidth + " height: " + this.stickerHeight);
        LayoutParams mainlayout_param = new LayoutParams(this.stickerWidth, this.stickerHeight);

        LayoutParams stickerLayoutParams = AnimationMath.layoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, RelativeLayout.END_OF);
        LayoutParams scaleIconParams = new LayoutParams(this.iconSize, this.iconSize);
        // The scale icon sits bottom-right, delete top-right and rotate bottom-left.
        scaleIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        scaleIconParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        LayoutParams deleteIconParams = new LayoutParams(this.iconSize, this.iconSize);
        deleteIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteIconParams.setMargins(this.margin, this.margin, this.margin, this.margin);

        LayoutParams rotateIconParams = new LayoutParams(this.iconSize, this.iconSize);
        rotateIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rotateIconParams.setMargins(this.margin, this.margin, this.margin, this.margin);

        LayoutParams positionIconParam = new LayoutParams(this.iconSize, this.iconSize);
        positionIconParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        positionIconParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        positionIconParam.setMargins(this.margin, this.margin, this.margin, this.margin);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Twenty dp in pixels, since densityDpi / 160 is the density scale. At 480 dpi this is 3 ×
        // 20 = 60 px, and the border is then inset half of that, 30 px, on every side.
        int height = (int) (((float) getContext().getResources().getDisplayMetrics().densityDpi / 160.0f) * 20.0f);
        layoutParams.setMargins(height / 2, height / 2, height / 2, height / 2);

        // The sticker starts at the resource width and height. restoreTattoo later resizes these
        // same params.
        setLayoutParams(mainlayout_param);
        addView(this.borderView);
        this.borderView.setLayoutParams(layoutParams);
        this.borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderView.setTag("border_iv");
        addView(this.stickerView);
        this.stickerView.setLayoutParams(stickerLayoutParams);
        addView(deleteIcon);
        deleteIcon.setLayoutParams(deleteIconParams);
        this.deleteIcon.setOnClickListener(new ClickListener(this, 10));
        addView(this.rotateIcon);
        this.rotateIcon.setLayoutParams(rotateIconParams);
        // The rotate handle uses StickerScaleTouchListener with 1 and the scale handle uses it
        // with 0, so one class serves both handles.
        this.rotateIcon.setOnTouchListener(new StickerScaleTouchListener(this, 1));
        addView(this.scaleIcon);
        this.scaleIcon.setLayoutParams(scaleIconParams);
        this.scaleIcon.setOnTouchListener(new StickerScaleTouchListener(this, 0));
        this.scaleIcon.setTag("scale_iv");
        // Captures the rotation at construction. restoreTattoo replaces it with the saved value.
        this.rotation = getRotation();
        this.showAnimation = AnimationUtils.loadAnimation(getContext(), body.editor.bodyshape.perfectbody.R.anim.tattoo_border_show);
        this.scaleAnimation = AnimationUtils.loadAnimation(getContext(), body.editor.bodyshape.perfectbody.R.anim.tattoo_sticker_appear);
        this.removeAnimation = AnimationUtils.loadAnimation(getContext(), body.editor.bodyshape.perfectbody.R.anim.tattoo_sticker_remove);
        // Installs the drag, pinch and rotate listener and records that touch is enabled.
        this.touchEnabled = setLockMode(true);
    }

    /**
     * Mirrors left to right about the bitmap's centre and returns a new bitmap of the same size.
     * The source is left unchanged. Filtering is on, so pixels are interpolated rather than copied
     * one by one.
     */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1.0f, 1.0f, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Moves the mesh back by the old margin, then stretches it to fit the new margin at the given scale.
    public final void rescaleMesh(TattooEditView editView, float marginFactor, float scale, Context context) {
        // Ignored unless 0 < scale < maxScale (100). This also keeps the divisions by scale below
        // finite.
        if (scale > 0.0f && scale < this.maxScale) {
            float dimension = context.getResources().getDimension(R.dimen.tattoo_sticker_margin);
            // First the old margin is subtracted from every mesh point, so the points become
            // relative to the content corner.
            float offsetX = -editView.getTransformMargin();
            float offsetY = -editView.getTransformMargin();
            int tempIndex = 0;
            for (int k = 0; k < editView.transformArray.length; k += 2) {
                editView.transformArray[k] += offsetX;
                editView.transformArray[k + 1] += offsetY;
            }
            editView.shiftMesh(-editView.getTransformMargin(), -editView.getTransformMargin());
            // Anchor radius and margin are divided by scale so they keep one on-screen size once
            // the view is scaled. This must follow the subtraction, because both steps read
            // getTransformMargin and it changes here.
            editView.setAnchorRadius(context.getResources().getDimension(R.dimen.tattoo_anchor_radius) / scale);
            editView.setTransformMargin(dimension / scale);
            // Uses this layout's own size, not the edit view's, multiplied by the new scale.
            float scaledWidth = getWidth() * scale;
            float scaledHeight = getHeight() * scale;
            float fullMargin = dimension * 2.0f;
            float oldMargin = marginFactor * fullMargin;
            // The ratio maps the content span inside the old margin onto the span inside the new
            // one. Example: width 200 px, scale 1 and a margin dimension of 10 give fullMargin 20.
            // With marginFactor 2 the old margin is 40, so ratioX = 180 / 160 = 1.125.
            float ratioX = (scaledWidth - fullMargin) / (scaledWidth - oldMargin);
            float ratioY = (scaledHeight - fullMargin) / (scaledHeight - oldMargin);
            float marginX = editView.getTransformMargin();
            float marginY = editView.getTransformMargin();
            // Then each point is stretched by the ratio and the new margin is added back.
            for (int k = 0; k < editView.transformArray.length; k += 2) {
                editView.transformArray[k] = editView.transformArray[k] * ratioX + marginX;
                editView.transformArray[k + 1] = editView.transformArray[k + 1] * ratioY + marginY;
            }
            float tempMarginX = editView.getTransformMargin();
            float tempMarginY = editView.getTransformMargin();
            // Tells the edit view that its mesh coordinates have changed.
            editView.meshResized = true;
            // The temp mesh is rescaled only when a mask exists. It gets the same stretch and new
            // margin, applied directly to its stored values.
            if (editView.maskBitmap != null && editView.tempMeshArray != null) {
                while (tempIndex < editView.tempMeshArray.length) {
                    editView.tempMeshArray[tempIndex] = editView.tempMeshArray[tempIndex] * ratioX + tempMarginX;
                    editView.tempMeshArray[tempIndex + 1] = editView.tempMeshArray[tempIndex + 1] * ratioY + tempMarginY;
                    tempIndex += 2;
                }
            }
            editView.invalidate();
        }
    }

    /**
     * Decides whether the image is all dark and hands the bitmap to the edit view. Only if the
     * view has no mesh yet does it build the mesh and its anchor indices. Passing insertView as
     * true plays the appear animation.
     */
    public final void buildColorMesh(Bitmap bm, boolean insertView) {
        boolean colored;

        int[] pixels = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        boolean boolean_statement_1 = true;
        // Stops at the first pixel with any of red, green or blue above 128. Only those three
        // channels decide, so a transparent pixel is judged by its colour bytes.
        for (int pixel : pixels) {
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            Color.alpha(pixel);

            if (red <= 128 && green <= 128 && blue <= 128) {
                boolean_statement_1 = true;
            } else {
                boolean_statement_1 = false;
                break;
            }
        }
        // An all-dark image gets opaque black and colorFilterPending set. Any
        // brighter pixel gives opaque white.
        if (boolean_statement_1) {
            this.color = Color.BLACK;
            colored = true;
        } else {
            this.color = Color.WHITE;
            colored = false;
        }


        Log.e("checkBitmapIsColoredOrNot", "isBitmapColored: " + boolean_statement_1);

        Log.e("checkBitmapIsColoredOrNot", " : " + this.stickerWidth + " : " + this.stickerHeight);
        TattooEditView test = stickerView;
        // totalHeight carries stickerWidth and totalWidth carries stickerHeight. createMesh
        // receives them in that order as its width and height arguments.
        int totalHeight = this.stickerWidth;
        int totalWidth = this.stickerHeight;
        test.colorFilterPending = colored;
        test.sourceBitmap = bm;
        // An existing mesh is left alone. A mesh restored by restoreTattoo or reshaped by the user
        // therefore survives a new image or a flip.
        if (test.transformArray == null) {
            int margin = (int) test.transformMargin;
            // Example: a 300 × 400 px sticker with a 20 px margin gives a 260 × 360 px mesh area,
            // offset by 20 px on both axes.
            float[] mesh = TattooEditView.createMesh(test.meshColumns, test.meshRows, totalHeight - (margin * 2), totalWidth - (margin * 2), margin, margin);
            test.transformArray = mesh;
            if (mesh != null) {
                int anchorDistance = test.anchorMinDistance;
                int anchorStepCount = test.anchorStep;
                int meshWidth = totalHeight - (margin * 2);
                int meshHeight = totalWidth - (margin * 2);
                float offset = margin;
                // A second grid built from anchorMinDistance and anchorStep over the same area
                // marks which mesh points act as anchors. arr only checks that this grid can be
                // built before arr2 is used.
                float[] arr = TattooEditView.createMesh(anchorDistance, anchorStepCount, meshWidth, meshHeight, offset, offset);
                if (arr != null) {
                    float[] meshArray = test.transformArray;
                    float[] arr2 = TattooEditView.createMesh(test.anchorMinDistance, test.anchorStep, totalHeight - (margin * 2), totalWidth - (margin * 2), margin, margin);
                    // Sized for every anchor coordinate. Slots past anchorCount stay 0 when some
                    // anchor points match no mesh point.
                    int[] anchorIndices = new int[arr2.length];
                    int anchorCount = 0;
                    // For each mesh point, the inner loop looks for an anchor point with identical
                    // float coordinates. On a match it stores the point's x index and y index as a
                    // pair. Matching uses exact equality, so only points that both grids compute
                    // identically are recorded.
                    for (int k = 0; k < meshArray.length; k += 2) {
                        for (int l = 0; l < arr2.length; l += 2) {
                            if (meshArray[k] == arr2[l] && meshArray[k + 1] == arr2[l + 1]) {
                                anchorIndices[anchorCount] = k;
                                anchorIndices[anchorCount + 1] = k + 1;
                                anchorCount += 2;
                                // One match per mesh point is enough. The break stops the same
                                // index pair from being stored twice.
                                break;
                            }
                        }
                    }
                    test.anchorIndexArray = anchorIndices;
                }
            }
        }
        test.invalidate();
        if (insertView) stickerView.startAnimation(this.scaleAnimation);
    }

    @Override // Sticker
    public final boolean getBorderVisibility() {
        return this.borderVisible;
    }

    @Override // Sticker
    public final void setBorderTattooVisibility(boolean showFrame) {
        this.borderVisible = showFrame;
        if (!showFrame) {
            this.borderView.setVisibility(View.GONE);
            this.scaleIcon.setVisibility(View.GONE);
            this.rotateIcon.setVisibility(View.GONE);
            this.deleteIcon.setVisibility(View.GONE);
            setBackgroundResource(0);
        } else if (this.editStickerMode) {
            this.borderView.setVisibility(View.GONE);
            this.scaleIcon.setVisibility(View.GONE);
            this.rotateIcon.setVisibility(View.GONE);
            this.deleteIcon.setVisibility(View.GONE);
            setBackgroundResource(0);
        } else if (this.borderView.getVisibility() != View.VISIBLE) {
            this.borderView.setVisibility(View.VISIBLE);
            this.scaleIcon.setVisibility(View.VISIBLE);
            this.rotateIcon.setVisibility(View.VISIBLE);
            this.deleteIcon.setVisibility(View.VISIBLE);
            this.stickerView.startAnimation(this.showAnimation);
        }
    }

    @Override // Sticker
    public final void setEnableButtons(boolean isChecked) {
        this.editStickerMode = isChecked;
        if (isChecked) {
            this.borderView.setVisibility(View.GONE);
            this.scaleIcon.setVisibility(View.GONE);
            this.rotateIcon.setVisibility(View.GONE);
            this.deleteIcon.setVisibility(View.GONE);
            setBackgroundResource(0);
            return;
        }
        this.borderView.setVisibility(View.VISIBLE);
        this.scaleIcon.setVisibility(View.VISIBLE);
        this.rotateIcon.setVisibility(View.VISIBLE);
        this.deleteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the flag. Visibility follows on the next setBorderTattooVisibility call.
     */
    public final void setEditStickerMode(boolean z) {
        this.editStickerMode = z;
    }

    @Override // Sticker
    public final void setChangeBrushSize(int i) {
        this.changeBrushSize = i;
        this.stickerView.setBrushSize(i);
    }

    @Override // Sticker
    public final void setShaderView(ShaderPreviewView shaderPreviewView) {
        this.stickerView.setShaderView(shaderPreviewView);
    }

    @Override // Sticker
    public final void setStickerColor(int i) {
        this.stickerView.setTattooColor(i);
    }

    @Override // Sticker
    public final void setMode(boolean z) {
        this.stickerView.setEditMode(z);
    }

    @Override // Sticker
    public final void setCropeUserImageBitmap(Bitmap bitmap) {
        this.stickerView.setCropImageBitmap(bitmap);
    }

    @Override // Sticker
    public final void setMainImageUri(Uri uri) {
        this.mainImageUri = uri;
        this.stickerView.setImageURI(uri);
    }

    @Override // Sticker
    public final void setMainImageBitmap(Bitmap bitmap) {
        this.mainImageBitmap = bitmap;
        this.stickerView.setImageBitmap(bitmap);
    }

    public final Bitmap getMainImageBitmap() {
        return this.mainImageBitmap;
    }

    @Override // Sticker
    public final void setColor(int i) {
        try {
            this.color = i;
            this.stickerView.setImageColor(i);
        } catch (Exception unused) {
        }
    }

    @Override // Sticker
    public final void setAlphaProgress(int i) {
        setOpacitySticker(i);
    }

    @Override // Sticker
    public final void setHueProgress(int i) {
        this.hueProgress = i;
        this.stickerView.setImageHueColor(i);
    }

    @Override // Sticker
    public final int getChangeBrushSize() {
        return this.changeBrushSize;
    }

    @Override // Sticker
    public final int getColor() {
        return this.color;
    }

    @Override // Sticker
    public final int getAlphaProgress() {
        return this.alphaProgress;
    }

    @Override // Sticker
    public final int getHueProgress() {
        return this.hueProgress;
    }

    @Override // Sticker
    public final boolean getColorBlackIs() {
        return false;
    }

    @Override // Sticker
    public final boolean getCheckMode() {
        // True only when the edit view's editMode is exactly 1.
        return this.stickerView.editMode == 1;
    }

    @Override // Sticker
    public final String getColorType() {
        return this.colorType;
    }

    @Override // Sticker
    public final boolean getEditStickerMode() {
        return this.editStickerMode;
    }

    @Override // Sticker
    public final float getMainHeight() {
        return this.mainHeight;
    }

    @Override // Sticker
    public final Uri getMainImageUri() {
        return this.mainImageUri;
    }

    @Override // Sticker
    public final float getMainWidth() {
        return this.mainWidth;
    }

    @Override // Sticker
    public final String getResId() {
        return this.resId;
    }

    @Override // Sticker
    public final void setColorType(String str) {
        this.colorType = str;
    }

    /**
     * Plays the remove animation and hides the frame. When the callback is set and the editor's
     * sticker panel is showing, it also returns the editor's footer to its main state. The parent
     * is read first and handed to the animation listener.
     */
    public final void hideSticker() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        this.removeAnimation.setAnimationListener(new StickerMoveAnimationListener(this, viewGroup));
        this.stickerView.startAnimation(this.removeAnimation);
        setBorderTattooVisibility(false);
        if (this.callback != null) {
            // The callback is cast to TattooEditor, so a callback of any other type throws
            // ClassCastException here.
            TattooEditor tattooEditor = (TattooEditor) this.callback;
            View relativeLayout = tattooEditor.rlStickerMain;
            if (relativeLayout == null) {
                // Each editor view is a Kotlin lateinit property. An uninitialised one throws
                // UninitializedPropertyAccessException naming the property.
                Intrinsics.throwUninitializedPropertyAccessException("rlStickerMain");
                throw null;
            }
            // Only when the sticker panel is visible: it hides the panel and its footer strip and
            // shows the main footer.
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                View frameLayout = tattooEditor.rlStickerMain;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlStickerMain");
                    throw null;
                }
                frameLayout.setVisibility(View.GONE);
                View horizontalScrollView = tattooEditor.hsvFooterSticker;
                if (horizontalScrollView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hsvFooterSticker");
                    throw null;
                }
                horizontalScrollView.setVisibility(View.GONE);
                View linearLayout = tattooEditor.llFooterMain;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llFooterMain");
                    throw null;
                }
                linearLayout.setVisibility(View.VISIBLE);
                // In pick mode the six-pack label is reset to its add text. Both branches return
                // with no further work.
                if (tattooEditor.isPickMode) {
                    TextView textView = tattooEditor.tvSixPack;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSixPack");
                        throw null;
                    }
                    textView.setText(tattooEditor.activity.getResources().getString(R.string.tattoo_add_six_pack));
                    return;
                }
                return;
            }
        }
    }

    @Override // Sticker
    public final void setBgDrawableRotation(Bitmap bitmap) {
        try {
            if (this.callback != null) {
                Bitmap horizontalFlipedImage = flipBitmap(bitmap);
                buildColorMesh(horizontalFlipedImage, false);
                this.mainImageBitmap = horizontalFlipedImage;
            }
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override // Sticker
    public final void setBgDrawable(String str) {
        try {
            if (this.callback != null) {
                // The name is looked up as a drawable in this app's package first.
                Bitmap storeImage = BitmapFactory.decodeResource(this.context.getResources(),
                        this.context.getResources().getIdentifier(str, "drawable", this.context.getPackageName()));
                // A downloaded tattoo is a file path, not a drawable name.
                if (storeImage == null) {
                    storeImage = BitmapFactory.decodeFile(str);
                }
                if (storeImage == null) {
                    return;
                }
                buildColorMesh(storeImage, false);
                this.mainImageBitmap = storeImage;
            }
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override // Sticker
    public final void restoreTattoo(TattooData tattooData, boolean z) {
        this.stickerWidth = tattooData.width;
        this.stickerHeight = tattooData.height;
        this.resId = tattooData.resId;
        this.mainImageUri = tattooData.mainImageUri;
        this.rotation = tattooData.rotation;
        this.color = tattooData.color;
        this.rotationY = tattooData.rotationY;
        this.alphaProgress = tattooData.alphaProgress;
        this.extraData = tattooData.extraData;
        this.colorType = tattooData.colorType;
        this.hueProgress = tattooData.hueProgress;
        this.position = tattooData.position;
        this.lockStatus = tattooData.lockStatus;
        this.mainImageBitmap = tattooData.mainImageBitmap;

        // The existing params object is resized in place with the saved width and height.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = this.stickerWidth;
        layoutParams.height = this.stickerHeight;
        setX(tattooData.posX);
        setY(tattooData.posY);

        // The arrays are set before buildColorMesh runs, so it finds a mesh and does not build a
        // fresh one over the saved shape.
        this.stickerView.setTransformArray(tattooData.transformArray);
        this.stickerView.setAnchorIndexArray(tattooData.anchorIndexArray);

        String str = this.resId;
        // A null or empty resId means the image came as a bitmap, which is recoloured with the
        // appear animation. Otherwise the name is decoded again through setBgDrawable, which acts
        // only when the callback is set.
        if (str == null || str.equals("")) {
            Bitmap bitmap = this.mainImageBitmap;
            buildColorMesh(bitmap, true);
        } else {
            setBgDrawable(str);
        }
        setRotation(this.rotation);
        setOpacitySticker(this.alphaProgress);
        // Only the exact string LOCKED locks. Any other value, including null, unlocks.
        if ("LOCKED".equals(this.lockStatus)) {
            this.touchEnabled = setLockMode(false);
        } else {
            this.touchEnabled = setLockMode(true);
        }
        TattooEditView colorSplashView = this.stickerView;
        colorSplashView.setRotationY(this.rotationY);
        float scale = tattooData.scaleFactor;
        // The scale goes on this whole layout through scaleX and scaleY, and also on the edit
        // view. The anchor radius is divided by it and the saved margin is restored as stored.
        // Example: scale 2 with a 16 px anchor dimension gives an 8 px radius.
        if (scale != 1.0f && !z) {
            float margin = tattooData.transformMargin;
            this.scaleFactor = scale;
            setScaleX(scale);
            setScaleY(this.scaleFactor);
            invalidate();
            TattooEditView colorSplashView2 = this.stickerView;
            colorSplashView2.setScaleFactor(this.scaleFactor);
            Context context = this.context;
            colorSplashView2.setAnchorRadius(context.getResources().getDimension(R.dimen.tattoo_anchor_radius) / this.scaleFactor);
            colorSplashView2.setTransformMargin(margin);
            colorSplashView2.invalidate();
        }
        // The mask and temp mesh are set only when the snapshot has them, so null entries leave
        // the edit view's current values in place.
        Bitmap bitmap2 = tattooData.maskBitmap;
        if (bitmap2 != null) {
            this.stickerView.setMaskBitmap(bitmap2);
        }
        float[] fArr = tattooData.tempMeshArray;
        if (fArr != null) {
            this.stickerView.setTemp_meshArray(fArr);
        }

    }

    @Override // Sticker
    public final boolean setLockMode(boolean locUnLock) {
        if (locUnLock) {
            this.lockStatus = "UNLOCKED";
            Context context2 = this.context;
            StickerTouchListener stickerTouchListener = new StickerTouchListener();
            stickerTouchListener.cachedBitmap = null;
            stickerTouchListener.touchedTransparent = false;
            stickerTouchListener.pendingCheck = true;
            stickerTouchListener.dragDeltaY = 0.0f;
            stickerTouchListener.stickerBase = null;
            stickerTouchListener.lastTouchX = 0.0f;
            stickerTouchListener.lastTouchY = 0.0f;
            stickerTouchListener.context = context2;
            stickerTouchListener.stickerLayout = this;
            stickerTouchListener.pinchGesture = new PinchTracker(new PinchScaleListener(stickerTouchListener));
            GalleryHost galleryHost = new GalleryHost(stickerTouchListener);
            RotationGesture rotationGesture = new RotationGesture();
            rotationGesture.endPoint = new PointF();
            rotationGesture.startPoint = new PointF();
            rotationGesture.initialRotation = 0.0f;
            rotationGesture.owner = galleryHost;
            // Pointer ids of -1 mean no finger is tracked yet.
            rotationGesture.firstPointerId = -1;
            rotationGesture.secondPointerId = -1;
            stickerTouchListener.rotationGesture = rotationGesture;
            stickerTouchListener.stickerBase = this;
            setOnTouchListener(stickerTouchListener);
            return true;
        }
        this.lockStatus = "LOCKED";
        setOnTouchListener(null);
        return false;
    }

    @Override // Sticker
    public final void setOpacitySticker(int alphaProgress) {
        try {
            this.alphaProgress = alphaProgress;
            this.stickerView.setImageOpacity(alphaProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // Sticker
    public final void scaleTo(float i) {
        float dimension = this.context.getResources().getDimension(R.dimen.tattoo_sticker_margin);
        float height = ((getHeight() * this.scaleFactor * i) - ((2.0f * dimension) * i));
        if (((getWidth() * this.scaleFactor * i) - ((2.0f * dimension) * i)) <= this.context.getResources().getDimension(R.dimen.tattoo_sticker_min) * this.scaleFactor * i || height <= this.context.getResources().getDimension(R.dimen.tattoo_sticker_min) * this.scaleFactor * i) {
            return;
        }
        this.scaleFactor *= i;
        // Clamped to the range 0 to maxScale. Only the edit view receives the new factor; this
        // layout's scaleX and scaleY stay as they are.
        float min = Math.max(0.0f, Math.min(this.scaleFactor, this.maxScale));
        this.scaleFactor = min;
        this.stickerView.setScaleFactor(min);
        TattooEditView colorSplashView = this.stickerView;
        Context context2 = this.context;
        // The anchor radius shrinks as scale grows, so anchors keep one on-screen size.
        colorSplashView.setAnchorRadius(context2.getResources().getDimension(R.dimen.tattoo_anchor_radius) / this.scaleFactor);
        this.stickerView.invalidate();
    }

    @Override // Sticker
    public final TattooData getTattoo() {
        TattooData tattooData = new TattooData();
        tattooData.posX = getX();
        tattooData.posY = getY();
        // getWidth and getHeight are 0 before the first layout pass.
        tattooData.width = getWidth();
        tattooData.height = getHeight();
        tattooData.resId = this.resId;
        tattooData.mainImageBitmap = this.mainImageBitmap;
        tattooData.color = this.color;
        tattooData.mainImageUri = this.mainImageUri;
        tattooData.alphaProgress = this.alphaProgress;
        tattooData.colorType = this.colorType;
        tattooData.rotation = getRotation();
        // The flip state travels as the edit view's rotationY, which restoreTattoo sets back on
        // the same view.
        tattooData.rotationY = this.stickerView.getRotationY();
        tattooData.offsetX = 0;
        tattooData.offsetY = 0;
        tattooData.zIndex = 0;
        tattooData.extraData = this.extraData;
        tattooData.hueProgress = this.hueProgress;
        tattooData.transformArray = this.stickerView.getTransformArray();
        tattooData.anchorIndexArray = this.stickerView.getAnchorIndexArray();
        tattooData.scaleFactor = this.stickerView.getScaleFactor();
        tattooData.transformMargin = this.stickerView.getTransformMargin();
        tattooData.maskBitmap = this.stickerView.getMaskBitmap();
        tattooData.tempMeshArray = this.stickerView.getTemp_meshArray();
        tattooData.flags = 0;
        tattooData.position = this.position;
        tattooData.lockStatus = this.lockStatus;
        tattooData.tattooId = this.tattooId;
        return tattooData;
    }

    @Override // Sticker
    public final void setParentScale(float f) {
        // Only stored here, and read back through getParentScale.
        this.parentScale = f;
    }

    @Override // Sticker
    public final float getParentScale() {
        return this.parentScale;
    }

    @Override // Sticker
    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    @Override // Sticker
    public final String getLockUnlockStatus() {
        return this.lockStatus;
    }


}
