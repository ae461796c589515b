/*
 * Runs a paint-on retouch tool over a photo. A filtered copy of the image is painted through a
 * brush onto a transparent mask that sits above the source, and Apply blends that mask into the
 * activity's main bitmap. The constructor copies the input, gives it and a mask bitmap to a
 * FilterPipeline, and starts EditorSetupRunnable step 1 on a worker thread; that step posts the
 * UI-building step back through the handler. Touches reach onTransform, which draws strokes and
 * starts saving a numbered step for each stroke that drew a line. Undo and redo walk those steps
 * through HistoryNavigator, which reports back in onHistoryLoaded, and resetEditor hands every
 * control back to the activity.
 */
package app.editor.brush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import filter.SetInputBitmapTask;
import androidx.recyclerview.widget.RecyclerView;

import ads.TransformCallback;
import app.adapters.OptionsAdapter;
import app.ui2.ActivityResultHandler;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;
import filter.CallbackQueue;
import filter.FilterPipeline;
import filter.QueueTask;
import history.HistoryNavigator;
import imaging.MaskSource;
import player2.SaveBitmapTask;
import tools.StrokeListener;

import java.util.ArrayList;

public final class BrushEditor implements TransformCallback, View.OnClickListener, StrokeListener, ActivityResultHandler {
    /**
     * Longer side of the source in pixels, set during setup; onTransform derives the stroke width
     * from it.
     */
    public int baseSize;
    public Paint clearPaint;
    /**
     * Index of the step the mask currently shows, or -1 after resetEditor; onHistoryLoaded
     * compares against it to decide whether a loaded step still applies.
     */
    public int currentIndex;
    public Bitmap maskBitmap;
    public Paint currentPaint;
    public Paint maskPaint;
    public final Handler handler;
    public final Canvas canvas;
    public Canvas strokeCanvas;
    public Paint brushPaint;
    public final Paint srcInPaint;
    public Bitmap canvasBitmap;
    public Canvas maskCanvas;
    public final Bitmap sourceBitmap;
    /**
     * Highest saved step index; redo stops here, and ending a new stroke cuts it back to the new
     * step.
     */
    public int maxIndex;
    public final FilterPipeline filterPipeline;
    public final EditorActivity activity;
    public final ColorPickerCallback toolListener;
    /**
     * Index 0 holds the source image and index 1 the mask drawn over it; after any mask edit,
     * index 1 is invalidated so the view redraws.
     */
    public final BitmapDrawable[] layers;
    public Bitmap strokeBitmap;
    public final ColorPickerCallback adapterListener;
    /**
     * Step 0 runnable, which hides the progress frame and redraws strokeBitmap into the already
     * painted part of the mask.
     */
    public final EditorSetupRunnable drawTask;
    public View previewView;
    public OptionsAdapter toolAdapter;
    public Paint tintPaint;
    public RecyclerView toolList;
    public RelativeLayout panel;
    public FrameLayout applyButton;
    public Canvas overlayCanvas;
    public RelativeLayout rootLayout;
    /**
     * Opacity used when Apply blends the mask into the main bitmap; setup starts it at 255.
     */
    public int alpha;
    /**
     * True from a touch-down (type 0) until touch-up (type 2); moves outside that window draw
     * nothing.
     */
    public boolean drawing;
    public ArrayList items;
    /**
     * Step targeted by undo and redo; it moves before the history load finishes and is set back to
     * the old step if nothing loads.
     */
    public int stepIndex;
    public FrameLayout cancelButton;
    /**
     * Set once the current stroke has drawn a line; only then does touch-up save a new step.
     */
    public boolean dirty;
    public float lastX;
    public final Paint overlayPaint;
    public float lastY;
    public StartPointSeekBar sizeSeekBar;
    public final ScaleImage imageView;

    public BrushEditor(Bitmap bitmap, EditorActivity activity, ScaleImage photoView) {
        Handler handler = new Handler();
        this.handler = handler;
        this.toolListener = new ColorPickerCallback(this, 0);
        this.layers = new BitmapDrawable[2];
        this.adapterListener = new ColorPickerCallback(this, 1);
        this.overlayPaint = new Paint();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Works on a mutable ARGB_8888 copy, so painting never draws into the caller's bitmap;
        // Apply later makes this copy the main bitmap.
        this.sourceBitmap = bitmap.copy(config, true);
        this.activity = activity;
        this.imageView = photoView;
        // Shows the progress frame while setup runs; EditorSetupRunnable hides it again.
        View toolFrame = activity.progressFrame;
        if (toolFrame != null) {
            toolFrame.setVisibility(View.VISIBLE);
        }

        this.srcInPaint = new Paint();
        this.srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Blank bitmap the size of the source; it becomes the pipeline's mask source, and step 1
        // fills it with the first palette color. If it comes back immutable, a mutable copy
        // replaces it so a Canvas can wrap it.
        Bitmap createBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), config);
        this.canvasBitmap = createBitmap;
        if (!createBitmap.isMutable()) {
            Bitmap bitmap2 = this.canvasBitmap.copy(config, true);
            if (bitmap2 != null) {
                this.canvasBitmap.recycle();
                this.canvasBitmap = bitmap2;
            }
        }
        this.canvas = new Canvas(this.canvasBitmap);
        this.filterPipeline = new FilterPipeline(activity);

        // Filter Pipeline..
        this.filterPipeline.sourceBitmap = this.sourceBitmap;
        CallbackQueue callbackQueue = this.filterPipeline.callbackQueue;
        // The input task is posted before the mask task on the same callback queue.
        callbackQueue.post(new SetInputBitmapTask(callbackQueue, false, this.sourceBitmap, 2));

        // Mask source..
        MaskSource maskSource = new MaskSource();
        maskSource.setBitmap(this.canvasBitmap);
        this.filterPipeline.maskSource = maskSource;
        CallbackQueue callbackQueue2 = this.filterPipeline.callbackQueue;
        callbackQueue2.post(new QueueTask(0, callbackQueue2, maskSource));

        this.drawTask = new EditorSetupRunnable(this, 0);
        // Step 1 reads the pipeline result on a new thread, then posts step 2 through handler,
        // which belongs to the thread that built this editor.
        new Thread(new EditorSetupRunnable(this, 1)).start();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
    }

    /**
     * Receives a step bitmap together with the start and target steps of an undo or redo.
     */
    @Override
    public final void onHistoryLoaded(Bitmap bitmap, int fromStep, int toStep) {
        if (bitmap != null) {
            // Applies only when moving past the shown step: forward beyond currentIndex or
            // backward below it. For example, a redo from 2 to 3 with currentIndex 2 applies, but
            // a second result for 3 once currentIndex is 3 does not.
            if (toStep > fromStep && this.currentIndex < toStep || toStep < fromStep && toStep < this.currentIndex) {
                // Rebuilds the mask: the stroke image is drawn in full, then maskPaint (DST_IN,
                // with red mapped to alpha) keeps it only where the loaded bitmap's red channel is
                // high.
                this.maskCanvas.drawBitmap(this.strokeBitmap, 0.0F, 0.0F, this.overlayPaint);
                this.maskCanvas.drawBitmap(bitmap, 0.0F, 0.0F, this.maskPaint);
                this.layers[1].invalidateSelf();
                this.currentIndex = toStep;
                this.stepIndex = toStep;
            }
            // The loaded bitmap is recycled whether or not it was applied.
            bitmap.recycle();
            return;
        }
        // Nothing was loaded: stay on the previous step
        this.stepIndex = fromStep;
    }

    /**
     * Type 0 starts a stroke, type 1 extends it and type 2 ends it; any other type is ignored.
     */
    @Override
    public final void onTransform(float x, float y, float scale, int transformType) {
        if (transformType != 0) {
            if (transformType != 1) {
                if (transformType != 2) {
                    return;
                }
                // A stroke that drew nothing leaves the step history untouched.
                if (this.dirty) {
                    // Ending a stroke creates a new step and deletes every saved step after it.
                    // For example, currentIndex 2 and maxIndex 5 become currentIndex 3; files for
                    // steps 3 to 5 are deleted, and maxIndex and stepIndex become 3.
                    this.currentIndex++;
                    String str = "tool_";
                    int i = this.currentIndex;
                    int i2 = this.maxIndex;
                    if (i <= i2) {
                        do {
                            this.activity.deleteFile(strings.FileNameBuilder.build(str, i, ".jpg"));
                            i++;
                        } while (i <= i2);
                    }

                    this.maxIndex = this.currentIndex;
                    this.stepIndex = this.maxIndex;
                    int width = this.sourceBitmap.getWidth();
                    int height = this.sourceBitmap.getHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // A fresh bitmap the size of the source goes with the step name to
                    // SaveBitmapTask on its own thread; if that bitmap is immutable, a mutable
                    // copy of the source is used instead.
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
                    if (!createBitmap.isMutable()) {
                        createBitmap.recycle();
                        createBitmap = this.sourceBitmap.copy(config, true);
                    }
                    SaveBitmapTask saveBitmapTask = new SaveBitmapTask(this, createBitmap, util.AnimationMath.append(new StringBuilder(str), this.currentIndex, ".jpg"), new Handler(), 3);
                    new Thread(saveBitmapTask).start();
                }
                // The controls hidden at touch-down reappear only when currentPaint is the brush
                // paint.
                if (this.currentPaint == this.brushPaint) {
                    this.panel.setVisibility(View.VISIBLE);
                    this.toolList.setVisibility(View.VISIBLE);
                    this.previewView.setVisibility(View.VISIBLE);
                }
                this.drawing = false;
                return;
            } else if (this.drawing) {
                this.dirty = true;
                // Each move adds a segment from the last point, so a stroke is a chain of straight
                // lines smoothed by the paint's round joins and caps.
                this.maskCanvas.drawLine(this.lastX, this.lastY, x, y, this.currentPaint);
                this.lastX = x;
                this.lastY = y;
                this.layers[1].invalidateSelf();
            }
        } else {
            // Width shrinks as zoom grows: baseSize 2000 gives 100 at scale 1 and 50 at scale 2.
            // The width and the SOLID blur (radius half the width) are rebuilt only when the width
            // changes.
            float strokeWidth = ((float) this.baseSize) / (scale * 20.0F);
            if (strokeWidth != this.currentPaint.getStrokeWidth()) {
                this.currentPaint.setStrokeWidth(strokeWidth);
                this.currentPaint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2.0F, BlurMaskFilter.Blur.SOLID));
            }

            // Hides the controls for the length of the stroke; type 2 restores them.
            this.panel.setVisibility(View.INVISIBLE);
            this.toolList.setVisibility(View.INVISIBLE);
            this.previewView.setVisibility(View.INVISIBLE);

            this.lastX = x;
            this.lastY = y;
            this.drawing = true;
            // dirty resets at every touch-down, so a tap without movement saves nothing.
            this.dirty = false;
        }
    }

    /**
     * Deletes the step files 0 to maxIndex, recycles the editor's bitmaps, removes the views added
     * in setup, and points undo, redo, save, back and compare back at the activity.
     */
    public final void resetEditor() {
        for (int i = 0; i <= this.maxIndex; i++) {
            this.activity.deleteFile("tool_" + i + ".jpg");
        }

        // -1 marks that no step is shown.
        this.currentIndex = -1;
        this.maskBitmap.recycle();
        this.strokeBitmap.recycle();
        this.canvasBitmap.recycle();
        this.rootLayout.removeView(this.previewView);
        this.toolAdapter.items = null;
        this.imageView.setOnTouchInterface(null);
        this.activity.undoLayout.setOnClickListener(this.activity);
        this.activity.redoLayout.setOnClickListener(this.activity);
        this.cancelButton.setOnClickListener(null);
        this.applyButton.setOnClickListener(null);
        this.sizeSeekBar.setOnSeekBarChangeListener(null);
        this.panel.removeView(this.sizeSeekBar);
        this.panel.removeView(this.toolList);
        this.activity.saveLayout.setOnClickListener(this.activity);
        this.activity.backLayout.setOnClickListener(this.activity);
        this.activity.compareLayout.setOnTouchListener(this.activity);
        this.imageView.setImageBitmap(this.activity.mainBitmap);
        this.activity.topPanel.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);

        // Puts the activity's tool recycler back in the centre with its own adapter, reversing the
        // placement above saveFaceImage made during setup.
        RelativeLayout.LayoutParams params = util.AnimationMath.layoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        this.activity.toolRecycler.setLayoutParams(params);
        this.activity.toolRecycler.setAdapter(this.activity.toolAdapter);
        this.items.clear();
        this.activity.showDefaultView();
    }

    /**
     * Resets on every call, whatever the flag says.
     */
    @Override
    public final void onLoadingChanged(boolean isThisActive) {
        this.resetEditor();
    }

    /**
     * Routes cancel, apply, undo and redo by view id; other ids do nothing.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        EditorActivity activity = this.activity;
        // Cancel discards the mask and all saved steps through resetEditor.
        if (id == R.id.cancelArea) {
            this.panel.setVisibility(View.GONE);
            this.resetEditor();
            activity.showDefaultView();
        } else if (id == R.id.applyArea) {
            this.panel.setVisibility(View.GONE);
            activity.showDefaultView();
            // Merge the painted mask into the source and make it the current image
            Paint paint = this.overlayPaint;
            // The source copy itself becomes the main bitmap, so the old main bitmap is recycled
            // first; the mask is blended in at the current alpha, and the result is pushed to
            // history.
            paint.setAlpha(this.alpha);
            activity.mainBitmap.recycle();
            Bitmap bitmap = activity.mainBitmap = this.sourceBitmap;
            new Canvas(bitmap).drawBitmap(this.maskBitmap, 0.0F, 0.0F, paint);
            activity.pushHistory();
        } else if (id == R.id.redoImageView) {
            // Redo advances stepIndex before the load and passes the old and new index to
            // HistoryNavigator; onHistoryLoaded sets it back if no bitmap arrives.
            int i = this.stepIndex;
            if (i < this.maxIndex) {
                this.stepIndex = i + 1;
                HistoryNavigator.navigate(i, this.stepIndex, activity, this, util.AnimationMath.append(new StringBuilder("tool_"), this.stepIndex, ".jpg"));
            }
        } else if (id == R.id.undoImageView) {
            int i = this.stepIndex;
            // At step 1, undo needs no file: the mask is cleared directly and both indices drop to
            // 0. At step 0, undo does nothing.
            if (i >= 1) {
                if (i > 1) {
                    this.stepIndex = i - 1;
                    HistoryNavigator.navigate(i, this.stepIndex, activity, this, util.AnimationMath.append(new StringBuilder("tool_"), this.stepIndex, ".jpg"));
                } else {
                    this.stepIndex = 0;
                    this.currentIndex = 0;
                    this.maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    this.layers[1].invalidateSelf();
                }
            }
        }
    }
}
