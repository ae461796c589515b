/*
 * Runs a crop-box tool whose steps can be undone and redone. onTouch drags or resizes cropBox for
 * five view ids and commits any pending step first. commitStep records an UndoStep holding the
 * mesh vertices, mesh size and draw position, and saves a copy of baseBitmap as a tool_ png on a
 * background thread. Undo and redo pass a file name and this editor to HistoryNavigator.loadStep,
 * and renderFrame takes the loaded bitmap, either pasting it back or re-warping it through the
 * stored mesh onto drawCanvas. restoreEditor deletes the saved files and hands every control back
 * to the activity.
 */
package app.editor.brush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ToolHost;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import app.ui2.ActivityResultHandler;

import history.HistoryNavigator;
import storage.BitmapSaveTask;
import text.FileNameBuilder;
import tools.StrokeListener;
import util.AnimationMath;

import java.util.ArrayList;

public final class UndoableBitmapEditor implements ActivityResultHandler, View.OnClickListener,
        View.OnTouchListener, ToolHost, StrokeListener {

    public EditorActivity activity;
    public int minWidth, minHeight, viewportHeight, containerWidth;
    public float touchDownX, touchDownY, startTranslationX, startTranslationY, startWidth, startHeight;
    public ScaleImage scaleImage;
    public Bitmap maskBitmap, baseBitmap, originalBitmap;
    public Canvas drawCanvas;
    public ArrayList history;
    /**
     * committedIndex is the last step drawn, currentIndex the step being moved to, and lastIndex
     * the newest recorded step; a move is in flight while currentIndex and committedIndex differ.
     */
    public int currentIndex, committedIndex, lastIndex, lastOffsetX, lastOffsetY, meshColumns, strokeWidth;
    public float[] currentMatrix;
    public StartPointSeekBar opacitySeekBar;
    public long lastUpdateTime;
    public boolean pendingCommit;
    public FrameLayout cancelButton, doneButton;
    public ImageView leftHandle, topHandle, bottomHandle, rightHandle, centerHandle;
    public RelativeLayout hintOverlay, workspace;
    public float[] cachedPoints, pointBuffer;
    public int frameIndex;
    public ConstraintLayout cropBox;
    public LinearLayout toolPanel;
    public float[] matrixValues;

    @Override
    public final void renderFrame(Bitmap bitmap, int fromIndex, int toIndex) {
        // A null bitmap means nothing was loaded, so currentIndex falls back to fromIndex,
        // reversing the advance made in onClick.
        if (bitmap != null) {
            ArrayList history = this.history;
            // History entry k belongs to step k+1, so redo to step t uses entry t-1: the loaded
            // bitmap is warped through that entry's mesh, with offset and size as the mesh's
            // column and row counts, then drawn at the entry's start and end coordinates.
            if (toIndex > fromIndex && this.committedIndex < toIndex) {
                // Redo: re-apply the stored mesh warp to the loaded region
                Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(temp);
                UndoStep stepData = (UndoStep) history.get(toIndex - 1);
                canvas.drawBitmapMesh(bitmap, stepData.offset, stepData.size, stepData.matrixValues, 0, null, 0, null);
                Canvas drawCanvas = this.drawCanvas;
                if (drawCanvas != null) {
                    drawCanvas.drawBitmap(temp, stepData.start, stepData.end, null);
                    temp.recycle();
                    // Both indices are set together only after the draw, which marks the move as
                    // finished.
                    this.committedIndex = toIndex;
                    this.currentIndex = toIndex;
                }
            }
            else if (toIndex < fromIndex && toIndex < this.committedIndex) {
                // Undo: paste the saved original region back
                Canvas drawCanvas = this.drawCanvas;
                // Undo to step t pastes the loaded, unwarped region at entry t's position,
                // covering the warp that step t+1 drew.
                if (drawCanvas != null) {
                    drawCanvas.drawBitmap(bitmap, ((UndoStep) history.get(toIndex)).start, ((UndoStep) history.get(toIndex)).end, null);
                    this.committedIndex = toIndex;
                    this.currentIndex = toIndex;
                }
            }
            // The view is redrawn and the loaded bitmap recycled whether or not a branch matched.
            scaleImage.invalidate();
            bitmap.recycle();
        }
        else {
            this.currentIndex = fromIndex;
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        restoreEditor();
    }

    @Override
    public final void onConfirm() {
        commitStep();
    }

    public final void restoreEditor() {
        // Deletes tool_0.png through the file for lastIndex; once j passes lastIndex, it tears the
        // tool down and returns.
        int j = 0;
        while (true) {
            int l = this.lastIndex;
            EditorActivity activity = this.activity;
            if (j > l) {
                // Setting committedIndex to -1 means the next commit records step 0.
                this.committedIndex = -1;
                Bitmap baseBitmap = this.baseBitmap;
                if (baseBitmap != null && !baseBitmap.isRecycled()) {
                    baseBitmap.recycle();
                }
                this.maskBitmap.recycle();
                ConstraintLayout container = this.cropBox;
                container.removeAllViews();
                RelativeLayout parent = this.workspace;
                parent.removeView(container);
                this.history.clear();
                this.leftHandle.setOnTouchListener(null);
                this.topHandle.setOnTouchListener(null);
                this.bottomHandle.setOnTouchListener(null);
                this.rightHandle.setOnTouchListener(null);
                this.centerHandle.setOnTouchListener(null);
                this.toolPanel.setVisibility(View.GONE);

                // Undo, redo, save, back and compare go back to the activity's own listeners, and
                // the original bitmap is shown again.
                activity.undoLayout.setOnClickListener(activity);
                activity.redoLayout.setOnClickListener(activity);
                this.opacitySeekBar.setOnSeekBarChangeListener(null);
                this.scaleImage.setOnScaleAndMoveInterface(null);

                this.cancelButton.setOnClickListener(null);
                this.doneButton.setOnClickListener(null);
                activity.saveLayout.setOnClickListener(activity);
                activity.backLayout.setOnClickListener(activity);
                activity.compareLayout.setOnTouchListener(activity);

                this.scaleImage.setImageBitmap(this.originalBitmap);
                activity.topPanel.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
                activity.findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
                activity.showDefaultView();
                return;
            }
            else {
                activity.deleteFile("tool_" + j + ".png");

                j = j + 1;
            }
        }
    }

    public final void commitStep() {
        // A step is recorded only when one is pending and the opacity bar is above zero; the
        // pending flag is cleared either way.
        if (this.pendingCommit) {
            this.pendingCommit = false;
            if (this.opacitySeekBar.getProgress() != 0L) {
                int index = this.committedIndex + 1;
                this.committedIndex = index;
                ArrayList history = this.history;
                // Drop redo steps beyond the new step
                while (true) {
                    int lastIndex = this.lastIndex;
                    if (index > lastIndex) {
                        break;
                    }
                    // Example: with committed 2 and last 4, index starts at 3, tool_3 and tool_4
                    // are deleted, two history entries are removed, and both indices then become
                    // 3.
                    String staleFile = FileNameBuilder.build("tool_", index, ".png");
                    this.activity.deleteFile(staleFile);
                    history.remove(history.size() - 1);
                    index++;
                }
                this.currentIndex = this.committedIndex;
                this.lastIndex = this.committedIndex;
                Bitmap baseBitmap = this.baseBitmap;
                // The copy is what gets saved, so baseBitmap can be recycled at once; undo later
                // pastes the saved file back and redo re-warps it.
                Bitmap bitmapCopy = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.baseBitmap.recycle();
                // The matrix is cloned so later changes to currentMatrix leave the recorded step
                // intact; meshColumns is stored as the mesh column count and strokeWidth as the
                // row count.
                float[] matrixValues = (float[]) this.currentMatrix.clone();
                int offsetX = this.lastOffsetX;
                int offsetY = this.lastOffsetY;
                int columns = this.meshColumns;
                int rows = this.strokeWidth;
                UndoStep step = new UndoStep();
                step.matrixValues = matrixValues;
                step.start = offsetX;
                step.end = offsetY;
                step.offset = columns;
                step.size = rows;
                history.add(step);
                String fileName = AnimationMath.append(new StringBuilder("tool_"), this.committedIndex, ".png");
                Handler handler = new Handler();
                // The save runs on its own thread; a Handler built with no arguments binds to the
                // calling thread's Looper.
                BitmapSaveTask task = new BitmapSaveTask(this, fileName, bitmapCopy, handler, 3);
                new Thread(task).start();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        EditorActivity activity = this.activity;
        // Cancel tears the tool down; apply only passes the mask bitmap to drawOverlayBitmap after
        // returning to the default view.
        if (id == R.id.cancelArea) {
            restoreEditor();
            activity.showDefaultView();
        } else if (id == R.id.applyArea) {
            activity.showDefaultView();
            activity.drawOverlayBitmap(this.maskBitmap);
        } else if (id == R.id.redoImageView) {
            // Redo
            int fromIndex = this.currentIndex;
            // Redo needs no move in flight and a newer step to exist; if a step is pending, it is
            // committed instead, which discards the redo entries.
            if (fromIndex == this.committedIndex && fromIndex < this.lastIndex) {
                if (this.pendingCommit) {
                    commitStep();
                    return;
                }
                this.currentIndex = fromIndex + 1;
                HistoryNavigator.loadStep(fromIndex, this.currentIndex, activity, this,
                        AnimationMath.append(new StringBuilder("tool_"), this.currentIndex, ".png"));
            }
        } else if (id == R.id.undoImageView) {
            // Undo
            int fromIndex = this.currentIndex;
            // Undo from step c loads the file saved for step c and resets the opacity bar to 0.
            if (fromIndex == this.committedIndex && fromIndex > 0) {
                this.currentIndex = fromIndex - 1;
                HistoryNavigator.loadStep(fromIndex, this.currentIndex, activity, this,
                        "tool_" + (this.currentIndex + 1) + ".png");
                this.opacitySeekBar.setProgress(0.0);
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates do not depend on the view's own translation, which changes
                // during the drag.
                this.touchDownX = event.getRawX();
                this.touchDownY = event.getRawY();

                this.startTranslationX = this.cropBox.getTranslationX();
                this.startTranslationY = this.cropBox.getTranslationY();
                this.startWidth = this.cropBox.getWidth();
                this.startHeight = this.cropBox.getHeight();

                this.hintOverlay.setVisibility(View.GONE);
                this.opacitySeekBar.setEnabled(false);
                // Starting a drag commits any pending step and resets opacity to 0, and the bar
                // stays disabled until the finger lifts or the gesture is cancelled.
                this.commitStep();

                this.opacitySeekBar.setProgress(0.0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.opacitySeekBar.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                switch (view.getId()) {
                    case 2131296391: {
                        // Height grows with a downward drag: a 300-pixel box dragged 50 pixels
                        // down becomes 350, kept between minHeight and the room below the box's
                        // top.
                        int rawY = (int) ((event.getRawY() + this.startHeight) - this.touchDownY);
                        int minHeight = this.minHeight;
                        if (rawY >= minHeight) {
                            if (rawY > this.viewportHeight - this.startTranslationY) {
                            } else {
                                ConstraintLayout param1 = this.cropBox;
                                param1.getLayoutParams().height = rawY;
                                param1.requestLayout();
                            }
                        }
                        break;
                    }
                    case 2131296394: {
                        // Moves the whole box; each axis is applied only when its new translation
                        // keeps the box inside containerWidth or viewportHeight.
                        float startX = (event.getRawX() + this.startTranslationX) - this.touchDownX;
                        float startY = (event.getRawY() + this.startTranslationY) - this.touchDownY;
                        if (startX >= 0.0f) {
                            if (startX > this.containerWidth - this.startWidth) {

                            } else {
                                ConstraintLayout cropBox1 = this.cropBox;
                                cropBox1.setTranslationX(startX);
                            }
                        }
                        if (startY >= 0.0f) {
                            if (startY > this.viewportHeight - this.startHeight) {

                            } else {
                                ConstraintLayout cropBox2 = this.cropBox;
                                cropBox2.setTranslationY(startY);
                            }
                        }
                        break;
                    }
                    case 2131296398: {
                        float startX2 = event.getRawX() - this.touchDownX;
                        // Dragging right shrinks the width while the translation follows, so the
                        // right edge stays put: startWidth 400 with a 30-pixel drag gives width
                        // 370 at translation +30.
                        int width = (int) (this.startWidth - startX2);
                        int minWidth = this.minWidth;
                        if (width >= minWidth) {
                            if (width > this.startTranslationX + this.startWidth) {

                            } else {
                                ConstraintLayout cropBox3 = this.cropBox;
                                cropBox3.getLayoutParams().width = width;
                                cropBox3.setTranslationX(this.startTranslationX + startX2);
                                cropBox3.requestLayout();
                            }
                        }
                        break;
                    }
                    case 2131296401: {
                        // Width grows with a rightward drag, bounded by minWidth and the room to
                        // the right of the box.
                        int width2 = (int) ((event.getRawX() + this.startWidth) - this.touchDownX);
                        int minWidth = this.minWidth;
                        if (width2 >= minWidth) {
                            if (width2 > this.containerWidth - this.startTranslationX) {
                            } else {
                                ConstraintLayout cropBox4 = this.cropBox;
                                cropBox4.getLayoutParams().width = width2;
                                cropBox4.requestLayout();
                            }
                        }
                        break;
                    }
                    case 2131296405: {
                        float deltaY = event.getRawY() - this.touchDownY;
                        float startHeight = this.startHeight;
                        // Height shrinks as the finger moves down while the translation follows,
                        // so the bottom edge stays fixed; height may not exceed the old bottom
                        // edge position.
                        int height = (int) (startHeight - deltaY);
                        if (height >= this.minHeight) {
                            if (height > startHeight + this.startTranslationY) {

                            } else {
                                ConstraintLayout cropBox5 = this.cropBox;
                                cropBox5.getLayoutParams().height = height;
                                cropBox5.setTranslationY(this.startTranslationY + deltaY);
                                cropBox5.requestLayout();
                            }
                        }
                        break;
                    }
                }
                break;
        }
        // Returning true consumes every event, so moves and the final up keep arriving.
        return true;
    }
}
