/*
 * Runs a brush tool that paints a mask layer over a copy of the current image, with undo and redo
 * kept in numbered files. The constructor copies the input into a mutable sourceBitmap, gives a
 * FilterPipeline that copy and a MaskSource over a blank work bitmap, and starts an
 * EditorSetupTask on a new thread. onTransform turns touch events into strokes on drawCanvas; when
 * a stroke has drawn something, a tool_N.jpg snapshot is saved on another thread. Undo and redo
 * call HistoryNavigator.loadStep with this editor as callback, and onFrameReady draws the frames
 * it returns; apply blends maskBitmap into sourceBitmap for the activity, while exitEditor deletes
 * the snapshots and gives control back to the activity.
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

import filters.CallbackQueue;
import filters.FilterPipeline;
import filters.QueueTask;

import history.HistoryNavigator;

import listeners.StrokeListener;

import masks.MaskSource;

import player2.SaveBitmapTask;

import text.FileNameBuilder;

import util.AnimationMath;

import java.util.ArrayList;

public final class BrushMaskEditor
        implements TransformCallback, View.OnClickListener, StrokeListener, ActivityResultHandler {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the editor, so that
     * thread must have one.
     */
    public final Handler handler = new Handler();

    public final FilterPipeline editHistory;
    public final EditorSetupTask loader;
    public final EditorActivity activity;
    public final Canvas workCanvas;
    public Canvas maskCanvas;
    public Canvas overlayCanvas;
    public final BitmapDrawable[] layerDrawables;
    public final Paint clearPaint;
    public final ColorSelectionHandler clearAction = new ColorSelectionHandler(this, 0);
    public final Bitmap sourceBitmap;
    public OptionsAdapter presenter;
    public final ScaleImage imageView;
    public final ColorSelectionHandler saveAction = new ColorSelectionHandler(this, 1);
    public Bitmap previewBitmap;
    public Canvas previewCanvas;
    public Canvas drawCanvas;
    public Bitmap maskBitmap;
    public Bitmap workBitmap;
    public ArrayList snapshots;
    /**
     * lastIndex is the newest saved step, undoIndex the step navigation is moving to, and
     * currentIndex the step drawCanvas shows; undo to step 0 clears the canvas instead of loading
     * a file.
     */
    public int lastIndex;
    public int undoIndex;
    public int currentIndex;
    public Paint maskPaint;
    public Paint eraserPaint;
    public Paint brushPaint;
    public Paint layerPaint;
    /**
     * Draws previewBitmap under each loaded frame; on apply its alpha is set from alpha, so it
     * also sets how strongly the mask is blended in.
     */
    public final Paint fadePaint = new Paint();

    public Paint overlayPaint;

    public int alpha;

    public float lastX;
    public float lastY;

    /**
     * drawing is true from a stroke's start event to its end event; modified records whether any
     * segment was drawn, so a tap that never moves saves no step.
     */
    public boolean drawing;
    public boolean modified;

    /**
     * Base for the stroke width, which is canvasWidth / (pressure * 20).
     */
    public int canvasWidth;

    public RelativeLayout bottomPanel;

    public RecyclerView colorList;
    public View controlsView;
    public RelativeLayout toolLayout;
    public FrameLayout overlayContainer;
    public FrameLayout frameContainer;
    public StartPointSeekBar sizeSeekBar;

    public BrushMaskEditor(Bitmap bitmap1, EditorActivity bitmap, ScaleImage bitmap2Config) {
        // A mutable ARGB_8888 copy, because apply draws the mask onto it through a Canvas and
        // hands it to the activity as its new main bitmap.
        sourceBitmap = bitmap1.copy(Bitmap.Config.ARGB_8888, true);
        activity = bitmap;
        imageView = bitmap2Config;
        // The activity's progress frame is shown while setup runs; a null frame is skipped.
        View toolFrame = bitmap.progressFrame;
        if (toolFrame != null) {
            toolFrame.setVisibility(View.VISIBLE);
        }
        clearPaint = new Paint();
        // SRC_IN draws the source only where the destination already has alpha.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Canvas accepts only a mutable bitmap, so an immutable result is swapped for a mutable
        // copy, and the original is recycled, before workCanvas wraps it.
        workBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (!workBitmap.isMutable()) {
            Bitmap tempCopy = workBitmap.copy(Bitmap.Config.ARGB_8888, true);
            workBitmap.recycle();
            workBitmap = tempCopy;
        }
        workCanvas = new Canvas(workBitmap);
        // The pipeline's CallbackQueue gets two tasks in order: first the source copy as input,
        // then the MaskSource that wraps workBitmap.
        editHistory = new FilterPipeline(bitmap);
        editHistory.sourceBitmap = sourceBitmap;
        CallbackQueue queue = editHistory.queue;
        queue.addToQueue(new SetInputBitmapTask(queue, false, sourceBitmap, 2));
        MaskSource maskSource = new MaskSource();
        maskSource.setBitmap(workBitmap);
        editHistory.maskSource = maskSource;
        CallbackQueue maskQueue = editHistory.queue;
        maskQueue.addToQueue(new QueueTask(0, maskQueue, maskSource));
        // Two layer slots; slot 1 is invalidated after every change to drawCanvas so the painted
        // layer redraws.
        layerDrawables = new BitmapDrawable[2];
        // loader keeps variant 0; variant 1 runs on a new thread, and the constructor does not
        // wait for it.
        loader = new EditorSetupTask(this, 0);
        Thread setupThread = new Thread(new EditorSetupTask(this, 1));
        setupThread.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onFrameReady(Bitmap bitmap1, int nextIndex, int index) {
        if (bitmap1 != null) {
            // A frame is drawn only if index moves away from nextIndex in a direction currentIndex
            // has not yet reached: nextIndex 2, index 3, currentIndex 2 draws and sets both
            // indexes to 3, and a repeat of the same frame is then ignored.
            if (index > nextIndex && currentIndex < index || index < nextIndex && index < currentIndex) {
                drawCanvas.drawBitmap(previewBitmap, 0.0F, 0.0F, fadePaint);
                drawCanvas.drawBitmap(bitmap1, 0.0F, 0.0F, layerPaint);
                layerDrawables[1].invalidateSelf();
                currentIndex = index;
                undoIndex = index;
            }
            // The frame is recycled whether it was drawn or not.
            bitmap1.recycle();
        } else {
            // With a null frame nothing is drawn and undoIndex falls back to nextIndex.
            undoIndex = nextIndex;
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Any loading change, true or false, closes the editor.
        exitEditor();
    }

    @Override
    public final void onTransform(float x, float y, float pressure, int action) {
        // action 0 starts a stroke, 1 continues it, 2 ends it
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return;
                }
                // Stroke end. A step is created only if the stroke drew, and later files are
                // deleted to drop the redo branch: with currentIndex 2 and lastIndex 5,
                // currentIndex becomes 3, tool_3 through tool_5 are deleted, undoIndex and
                // lastIndex become 3 and the snapshot is saved as step 3.
                if (modified) {
                    currentIndex++;
                    for (int idx = currentIndex; idx <= lastIndex; idx++) {
                        activity.deleteFile(FileNameBuilder.join("tool_", idx, ".jpg"));
                    }
                    undoIndex = currentIndex;
                    lastIndex = currentIndex;
                    Bitmap srcBitmap = sourceBitmap;
                    // The bitmap has the source's size; if it is immutable it is replaced by a
                    // mutable copy of sourceBitmap, then SaveBitmapTask writes it on its own
                    // thread.
                    Bitmap destBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if (!destBitmap.isMutable()) {
                        destBitmap.recycle();
                        destBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    String fileName = AnimationMath.append(new StringBuilder("tool_"), currentIndex, ".jpg");
                    Thread saveThread = new Thread(new SaveBitmapTask(this, destBitmap, fileName, new Handler(), 4));
                    saveThread.start();
                }
                // Panels hidden at stroke start come back here only while the eraser paint is the
                // brush.
                if (brushPaint == eraserPaint) {
                    bottomPanel.setVisibility(View.VISIBLE);
                    colorList.setVisibility(View.VISIBLE);
                    controlsView.setVisibility(View.VISIBLE);
                }
                drawing = false;
                return;
            }
            if (drawing) {
                modified = true;
                // Each move draws a segment from the previous point and then makes the new point
                // the start, so a stroke is a chain of lines.
                drawCanvas.drawLine(lastX, lastY, x, y, brushPaint);
                lastX = x;
                lastY = y;
                layerDrawables[1].invalidateSelf();
            }
        } else {
            // With canvasWidth 1080, pressure 1.0 gives 1080 / 20 = 54 and pressure 2.0 gives 27;
            // the solid blur, with a radius of half the width, is rebuilt only when the width
            // changes.
            float strokeWidth = canvasWidth / (pressure * 20.0f);
            if (strokeWidth != brushPaint.getStrokeWidth()) {
                brushPaint.setStrokeWidth(strokeWidth);
                brushPaint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2.0f, BlurMaskFilter.Blur.SOLID));
            }
            bottomPanel.setVisibility(View.INVISIBLE);
            colorList.setVisibility(View.INVISIBLE);
            controlsView.setVisibility(View.INVISIBLE);
            lastX = x;
            lastY = y;
            drawing = true;
            modified = false;
        }
    }

    public final void exitEditor() {
        // Deletes tool_0.jpg through tool_lastIndex.jpg, then recycles maskBitmap, previewBitmap
        // and workBitmap, so none of them may be drawn after exit.
        int i = 0;
        while (true) {
            int idx = lastIndex;
            EditorActivity editorActivity = this.activity;
            if (i > idx) {
                break;
            }
            editorActivity.deleteFile("tool_" + i + ".jpg");
            i++;
        }
        currentIndex = -1;
        maskBitmap.recycle();
        previewBitmap.recycle();
        workBitmap.recycle();
        // Removes the tool's views and listeners and returns undo, redo, save, back and compare
        // handling to the activity.
        toolLayout.removeView(controlsView);
        presenter.items = null;
        ScaleImage image = imageView;
        image.setOnTouchInterface(null);
        activity.undoLayout.setOnClickListener(activity);
        activity.redoLayout.setOnClickListener(activity);
        overlayContainer.setOnClickListener(null);
        frameContainer.setOnClickListener(null);

        StartPointSeekBar seekBar = sizeSeekBar;
        seekBar.setOnSeekBarChangeListener(null);

        bottomPanel.removeView(seekBar);
        bottomPanel.removeView(colorList);
        EditorActivity editorActivity = activity;
        editorActivity.saveLayout.setOnClickListener(editorActivity);
        editorActivity.backLayout.setOnClickListener(editorActivity);
        editorActivity.compareLayout.setOnTouchListener(editorActivity);
        // The image view goes back to the activity's main bitmap, and the tool list is re-centred
        // with the activity's own adapter.
        image.setImageBitmap(editorActivity.mainBitmap);
        RelativeLayout relativeLayout = activity.topPanel;
        relativeLayout.setVisibility(View.VISIBLE);
        editorActivity.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
        RecyclerView recyclerView = activity.toolRecycler;
        RelativeLayout.LayoutParams recyclerLayoutParams = AnimationMath.layoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT);
        recyclerView.setLayoutParams(recyclerLayoutParams);
        recyclerView.setAdapter(activity.toolAdapter);
        snapshots.clear();
        activity.showDefaultView();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        EditorActivity activity1 = activity;
        // Cancel hides the panel and exits, which deletes every snapshot.
        if (id == R.id.cancelArea) {
            bottomPanel.setVisibility(View.GONE);
            exitEditor();
            activity1.showDefaultView();
        } else if (id == R.id.applyArea) {
            bottomPanel.setVisibility(View.GONE);
            activity1.showDefaultView();
            fadePaint.setAlpha(alpha);
            Bitmap prevBitmap = activity1.mainBitmap;
            prevBitmap.recycle();
            Bitmap newBitmap = sourceBitmap;
            activity1.mainBitmap = newBitmap;
            new Canvas(newBitmap).drawBitmap(maskBitmap, 0.0f, 0.0f, fadePaint);
            activity1.pushHistory();
        } else if (id == R.id.redoImageView) {
            // Redo moves undoIndex forward one step while it is below lastIndex and loads that
            // step's file: undoIndex 2 with lastIndex 4 loads step 3.
            int index = undoIndex;
            if (index < lastIndex) {
                int nextIndex = index + 1;
                undoIndex = nextIndex;
                HistoryNavigator.loadStep(index, nextIndex, activity1, this, AnimationMath.append(new StringBuilder("tool_"), undoIndex, ".jpg"));
            }
        } else if (id == R.id.undoImageView) {
            int index = undoIndex;
            // Above step 1, undo loads the previous step's file; from step 1 it clears drawCanvas
            // and sets both indexes to 0 without loading anything; at 0 it does nothing.
            if (index >= 1) {
                if (index > 1) {
                    int newIndex = index - 1;
                    undoIndex = newIndex;
                    HistoryNavigator.loadStep(index, newIndex, activity1, this, AnimationMath.append(new StringBuilder("tool_"), undoIndex, ".jpg"));
                } else {
                    undoIndex = 0;
                    currentIndex = 0;
                    drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    layerDrawables[1].invalidateSelf();
                }
            }
        }
    }
}
