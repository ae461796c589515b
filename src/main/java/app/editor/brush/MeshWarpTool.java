/*
 * Runs a mesh warp tool on a movable, resizable box over the image, with undo and redo kept in
 * numbered PNG files. onTouch drags the box by its four edge handles and its centre within fixed
 * bounds, and each new press first commits any pending warp through commitWarp, which also runs
 * when a stroke ends. A commit drops the redo branch, records a MeshStep with the mesh vertices,
 * size and offset, and saves a copy of savedBitmap as tool_N.png on a new thread. Undo and redo
 * load those files through HistoryNavigator; onFrameReady either warps the loaded region again or
 * paints it back unwarped, and resetTool deletes the files and returns control to the activity.
 */
package app.editor.brush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ToolHost;

import app.ui2.ActivityResultHandler;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import history.HistoryNavigator;

import listeners.StrokeListener;

import tasks.BitmapSaveTask;

import text.FileNameBuilder;

import util.AnimationMath;

import java.util.ArrayList;

public final class MeshWarpTool
        implements ActivityResultHandler, View.OnClickListener, View.OnTouchListener, ToolHost, StrokeListener {

    public EditorActivity activity;

    public LinearLayout toolPanel;
    public ImageView bottomHandle;

    public StartPointSeekBar sizeSeekBar;
    public ImageView topHandle;

    public FrameLayout cancelButton;

    public RelativeLayout containerLayout;

    public float touchY;

    public int maxHeight;

    public ImageView rightHandle;

    public ConstraintLayout resizeLayout;

    public FrameLayout doneButton;

    public int startWidth;

    public Canvas maskCanvas;

    public Bitmap currentBitmap;

    public Bitmap savedBitmap;

    public int colorIndex;
    public Bitmap workBitmap;

    public float touchX;

    public float startTranslationY;

    /**
     * One MeshStep per committed step, with step k stored at list index k - 1.
     */
    public ArrayList steps;
    public int minHeight;
    /**
     * appliedIndex is the step the mask canvas shows, savedIndex the step navigation is moving to,
     * and lastIndex the newest committed step; undo and redo act only while savedIndex equals
     * appliedIndex, so no second load starts while one is in flight.
     */
    public int appliedIndex;

    public ImageView leftHandle;

    /**
     * Cloned into each committed step, so later changes to this array leave recorded steps
     * unchanged.
     */
    public float[] meshVerts;
    public long lastTime;
    public int savedIndex;

    public RelativeLayout rootLayout;

    public float startWidthPx;

    public float startHeight;

    public int maxWidth;
    public int stepIndex;
    public float startTranslationX;
    public float[] meshPoints;
    public float[] origPoints;

    public int dragX;
    public int dragY;
    /**
     * commitWarp records a step only while this is true, and clears it.
     */
    public boolean pending;
    public ImageView centerHandle;

    public int minWidth;
    public int lastIndex;
    public ScaleImage imageView;

    /** The picture the tool started from, and a matrix slot the editor sets. */
    public Bitmap originalBitmap;
    public float[] matrixValues;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
    }

    @Override
    public final void onFrameReady(Bitmap bitmap, int prevStep, int currentStep) {
        if (bitmap != null) {
            ArrayList steps = this.steps;
            // Forward: the loaded region is warped with the new step's mesh, steps.get(currentStep
            // - 1), into a fresh bitmap and drawn at that step's offset. Redo from 2 to 3 warps
            // the frame with steps[2]; frames for a step already applied are ignored.
            if (currentStep > prevStep && appliedIndex < currentStep) {
                Bitmap destBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                if (!destBitmap.isMutable()) {
                    Bitmap recycledBitmap = destBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    destBitmap.recycle();
                    destBitmap = recycledBitmap;
                }
                MeshStep meshStep = (MeshStep) steps.get(currentStep - 1);
                Canvas canvas = new Canvas(destBitmap);
                canvas.drawBitmapMesh(bitmap, meshStep.meshWidth, meshStep.meshHeight, meshStep.vertices, 0, null, 0, null);
                Canvas maskCanvas = this.maskCanvas;
                if (maskCanvas != null) {
                    maskCanvas.drawBitmap(destBitmap, meshStep.offsetX, meshStep.offsetY, null);
                }
                destBitmap.recycle();
                appliedIndex = currentStep;
                savedIndex = currentStep;
            } else if (currentStep < prevStep && currentStep < appliedIndex) {
                Canvas maskCanvas = this.maskCanvas;
                if (maskCanvas != null) {
                    maskCanvas.drawBitmap(bitmap, ((MeshStep) steps.get(currentStep)).offsetX, ((MeshStep) steps.get(currentStep)).offsetY, null);
                }
                appliedIndex = currentStep;
                savedIndex = currentStep;
            }
            View contentView = this.imageView;
            if (contentView != null) {
                contentView.invalidate();
            }
            // The loaded bitmap is recycled in every non-null case.
            bitmap.recycle();
        } else {
            // A null frame draws nothing and rolls savedIndex back to prevStep.
            savedIndex = prevStep;
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Any loading change, true or false, ends the tool.
        resetTool();
    }

    @Override
    public final void onStrokeEnd() {
        // Finishing a stroke commits the pending warp.
        commitWarp();
    }

    public final void resetTool() {
        // Deletes tool_0.png through tool_lastIndex.png, then sets appliedIndex to -1, recycles
        // the bitmaps, clears the steps and detaches every handle, slider and button listener
        // before giving undo, redo, save, back and compare back to the activity. savedBitmap is
        // checked first because each commit recycles it.
        int i = 0;
        while (true) {
            int idx = lastIndex;
            EditorActivity editorActivity = this.activity;
            if (i > idx) {
                break;
            }
            editorActivity.deleteFile("tool_" + i + ".png");
            i++;
        }
        appliedIndex = -1;
        Bitmap bitmap = savedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            savedBitmap.recycle();
        }
        currentBitmap.recycle();
        resizeLayout.removeAllViews();
        containerLayout.removeView(resizeLayout);
        steps.clear();
        topHandle.setOnTouchListener(null);
        bottomHandle.setOnTouchListener(null);
        leftHandle.setOnTouchListener(null);
        centerHandle.setOnTouchListener(null);
        rightHandle.setOnTouchListener(null);
        toolPanel.setVisibility(View.GONE);
        EditorActivity editorActivity1 = this.activity;
        editorActivity1.undoLayout.setOnClickListener(editorActivity1);
        editorActivity1.redoLayout.setOnClickListener(editorActivity1);
        sizeSeekBar.setOnSeekBarChangeListener(null);
        ScaleImage imageViewTouch = this.imageView;
        if (imageViewTouch != null) {
            imageViewTouch.setOnScaleAndMoveInterface(null);
        }
        cancelButton.setOnClickListener(null);
        doneButton.setOnClickListener(null);
        EditorActivity editorActivity3 = this.activity;
        editorActivity3.saveLayout.setOnClickListener(editorActivity3);
        editorActivity3.backLayout.setOnClickListener(editorActivity3);
        editorActivity3.compareLayout.setOnTouchListener(editorActivity3);
        ScaleImage imageViewFinal = this.imageView;
        if (currentBitmap != null) {
            imageViewFinal.setImageBitmap(editorActivity3.mainBitmap);
        }
        RelativeLayout relativeLayout = editorActivity3.topPanel;
        relativeLayout.setVisibility(View.VISIBLE);
        editorActivity3.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
        editorActivity3.findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
        Log.d("visibleDoneAndBack", "i am here");
        editorActivity3.showDefaultView();
    }

    public final void commitWarp() {
        ArrayList pointsObj;
        if (pending) {
            pending = false;
            // pending is cleared even when the strength is 0, so a zero-strength warp is dropped
            // rather than committed; onTouch therefore commits before it resets the slider.
            if (sizeSeekBar.getProgress() == 0) {
                return;
            }
            // Example: appliedIndex 1, lastIndex 3, three steps. The loop deletes tool_2.png and
            // tool_3.png and removes two steps from the end, leaving one; the new step is appended
            // as steps[1] and saved as tool_2.png, and savedIndex and lastIndex become 2.
            int newIndex = appliedIndex + 1;
            appliedIndex = newIndex;
            while (true) {
                int lastIdx = lastIndex;
                pointsObj = steps;
                if (newIndex > lastIdx) {
                    break;
                }
                activity.deleteFile(FileNameBuilder.join("tool_", newIndex, ".png"));
                int lastStep = pointsObj.size() - 1;
                pointsObj.remove(lastStep);
                newIndex++;
            }
            savedIndex = appliedIndex;
            lastIndex = savedIndex;
            // The copy is what gets saved; the original is recycled here, so each later commit
            // needs a fresh savedBitmap.
            Bitmap maskCopy = savedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            savedBitmap.recycle();
            float[] originalPoints = (float[]) meshVerts.clone();
            float offsetX = dragX;
            float offsetY = dragY;
            // colorIndex and stepIndex become the mesh's width and height for drawBitmapMesh, and
            // dragX and dragY the offset where the result is drawn.
            int width = colorIndex;
            int height = stepIndex;
            MeshStep meshStep = new MeshStep();
            meshStep.vertices = originalPoints;
            meshStep.offsetX = offsetX;
            meshStep.offsetY = offsetY;
            meshStep.meshWidth = width;
            meshStep.meshHeight = height;
            pointsObj.add(meshStep);
            String fileName = AnimationMath.append(new StringBuilder("tool_"), appliedIndex, ".png");
            Handler handler = new Handler();
            BitmapSaveTask saveTask = new BitmapSaveTask(this, fileName, maskCopy, handler, 4);
            Thread saveThread = new Thread(saveTask);
            saveThread.start();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        EditorActivity activity = this.activity;
        if (id == R.id.cancelArea) {
            resetTool();
            activity.showDefaultView();
        } else if (id == R.id.applyArea) {
            activity.showDefaultView();
            Bitmap prevBitmap = this.currentBitmap;
            if (prevBitmap != null) {
                activity.drawOverlayBitmap(prevBitmap);
            }
        } else if (id == R.id.redoImageView) {
            int idx = savedIndex;
            // Redo needs no load in flight and a newer step to exist; if a warp is still pending,
            // the press commits it instead of moving.
            if (idx == appliedIndex && idx < lastIndex) {
                if (pending) {
                    commitWarp();
                    return;
                }
                int nextIdx = idx + 1;
                savedIndex = nextIdx;
                HistoryNavigator.loadStep(idx, nextIdx, activity, this, AnimationMath.append(new StringBuilder("tool_"), savedIndex, ".png"));
            }
        } else if (id == R.id.undoImageView) {
            // Undo names the file of the step being left, savedIndex + 1: from 3 it sets
            // savedIndex to 2 and loads tool_3.png, then zeroes the slider.
            int idx = savedIndex;
            if (idx == appliedIndex && idx > 0) {
                int nextIdx = idx - 1;
                savedIndex = nextIdx;
                HistoryNavigator.loadStep(idx, nextIdx, activity, this, "tool_" + (savedIndex + 1) + ".png");
                sizeSeekBar.setProgress(0.0);
            }
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // A press stores the raw pointer and the box's translation and size as the baseline for
        // every move, hides rootLayout and disables the slider until up or cancel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Action Down
            touchX = event.getRawX();
            touchY = event.getRawY();
            startTranslationX = resizeLayout.getTranslationX();
            startTranslationY = resizeLayout.getTranslationY();
            startWidthPx = resizeLayout.getWidth();
            startHeight = resizeLayout.getHeight();
            rootLayout.setVisibility(View.GONE);
            sizeSeekBar.setEnabled(false);
            commitWarp();
            sizeSeekBar.setProgress(0.0);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Action Move
            switch (view.getId()) {
                case R.id.rightHandleView:
                    // Right edge: the new width is the start width plus the horizontal drag,
                    // limited to minWidth through maxWidth minus the left offset; width 200 at
                    // translation 100 with maxWidth 500 can grow to 400.
                    int newWidth = (int) ((event.getRawX() + startWidthPx) - touchX);
                    if (newWidth >= minWidth && newWidth <= maxWidth - startTranslationX) {
                        resizeLayout.getLayoutParams().width = newWidth;
                        resizeLayout.requestLayout();
                    }
                    break;
                case R.id.bottomHandleView:
                    // The bottom edge works the same way on the vertical axis against maxHeight.
                    int newHeight = (int) ((event.getRawY() + startHeight) - touchY);
                    if (newHeight >= minHeight && newHeight <= maxHeight - startTranslationY) {
                        resizeLayout.getLayoutParams().height = newHeight;
                        resizeLayout.requestLayout();
                    }
                    break;
                case R.id.leftHandleView:
                    // Left edge: a drag of d to the left adds d to the width and moves the box
                    // left by d, so the right edge stays put. The limit of start width plus start
                    // translation keeps the left edge at 0 or more; width 200 at translation 50
                    // can grow to 250.
                    int width = (int) (startWidthPx - (event.getRawX() - touchX));
                    if (width >= minWidth && width <= startWidthPx + startTranslationX) {
                        resizeLayout.getLayoutParams().width = width;
                        resizeLayout.setTranslationX(startTranslationX + (event.getRawX() - touchX));
                        resizeLayout.requestLayout();
                    }
                    break;
                case R.id.topHandleView:
                    // The top edge mirrors the left edge on the vertical axis.
                    int newHeightTop = (int) (startHeight - (event.getRawY() - touchY));
                    if (newHeightTop >= minHeight && newHeightTop <= startTranslationY + startHeight) {
                        resizeLayout.getLayoutParams().height = newHeightTop;
                        resizeLayout.setTranslationY(startTranslationY + (event.getRawY() - touchY));
                        resizeLayout.requestLayout();
                    }
                    break;
                case R.id.stickerView:
                    // Dragging the centre moves the box without resizing it; each axis is clamped
                    // on its own to 0 through the maximum minus the box's size, so one axis can
                    // stop while the other still moves.
                    float translationX = event.getRawX() + startTranslationX - touchX;
                    float translationY = event.getRawY() + startTranslationY - touchY;
                    if (translationX >= 0.0f && translationX <= maxWidth - startWidthPx) {
                        resizeLayout.setTranslationX(translationX);
                    }
                    if (translationY >= 0.0f && translationY <= maxHeight - startHeight) {
                        resizeLayout.setTranslationY(translationY);
                    }
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Action Up / Cancel
            sizeSeekBar.setEnabled(true);
        }
        // Every event is consumed, so the handle keeps the whole gesture.
        return true;
    }
}
