/*
 * Lets the user pick a horizontal band of the picture and rescale it vertically, with undo and
 * redo. The picture is drawn into a working bitmap 10% taller, so the band can grow into the free
 * rows above and below it. cropTop, cropHeight and imageTop are the shared state, all in
 * working-bitmap rows: onTransform moves or resizes the band, and the overlay is repositioned from
 * them after every change. Each committed step is stored twice: saveState pushes a RegionBounds
 * and writes a band bitmap to tool_N.png on a background thread. Undo reloads that file and
 * onStrokeFinished redraws it; redo rescales from the stored bounds. awaitSave must run before
 * those files are read or deleted, and restoreOriginal undoes every change the constructor made to
 * the editor.
 */
package app.editor.brush;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.TransformCallback;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui2.ActivityResultHandler;
import history.HistoryNavigator;
import layout.ConstraintParams;
import stroke.StrokeListener;

public final class StretchTool implements ActivityResultHandler, View.OnClickListener, StrokeListener, TransformCallback {

    /**
     * Several of the following fields are left null when the constructor returns early on a null
     * bitmap.
     */
    public final EditorActivity editor;
    public final Bitmap originalBitmap;
    public final ScaleImage imageView;
    public final LinearLayout controlsPanel;
    public final FrameLayout cancelArea;
    public final RelativeLayout container;
    public final FrameLayout applyArea;
    public final StartPointSeekBar seekBar;

    /**
     * Holds the selection box, the two thin cover lines and the two handles; it is moved
     * vertically so it follows the band.
     */
    public ConstraintLayout overlay;
    public LinearLayout previewLayout;
    public ImageView selectionBox, topHandle, bottomHandle, previewTop, previewMiddle, previewBottom;
    /**
     * workingBitmap is what the view shows and what canvas draws into. workBitmap, backupBitmap,
     * previousBitmap and scratchBitmap only exist while an edit is uncommitted, and saveState
     * recycles them.
     */
    public Bitmap initialBitmap, workingBitmap, workBitmap, backupBitmap, previousBitmap, scratchBitmap;
    public Canvas canvas;
    /**
     * cropTop, cropHeight, imageTop and touchSlop are rows of workingBitmap. currentIndex,
     * selectedIndex and lastIndex count committed steps, and dragMode holds which part of the band
     * a drag moves.
     */
    public int currentIndex, lastIndex, savedCount, selectedIndex, cropTop, cropHeight, imageTop, handleHalfHeight, handleHalfWidth, seqCounter, savedTop, savedSize, savedHeight, touchSlop, dragMode;
    public float imageOffsetY, lastTouchY;
    public boolean dirty, dragging;

    /**
     * Raw list of RegionBounds; entry k describes the step from state k to k+1, whose band bitmap
     * is saved as tool_(k+1).png.
     */
    public final ArrayList history = new ArrayList();

    /**
     * Thread of the most recent background write; joined before step files are read or deleted.
     */
    private Thread saveThread;

    /**
     * Blocks until the last write finishes; on interruption it re-sets the thread's interrupt flag
     * instead of swallowing it.
     */
    private void awaitSave() {
        if (saveThread != null) {
            try {
                saveThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Largest shift of the band's edges at the slider's end: the free rows above the picture. */
    public int getMaxStretch() {
        // Capped at half the band so a shrink cannot reach zero height, and floored at 1. Example:
        // imageTop 50 with cropHeight 300 gives 50; with cropHeight 60 it gives 30.
        return Math.max(1, Math.min(imageTop, cropHeight / 2));
    }

    public StretchTool(Bitmap originalBitmap, EditorActivity editor, ScaleImage imageView) {
        int dpOffset = Math.round(Resources.getSystem().getDisplayMetrics().density);
        this.originalBitmap = originalBitmap;
        this.editor = editor;
        this.imageView = imageView;

        RelativeLayout scrollView = (RelativeLayout) editor.findViewById(R.id.mainScroll);
        this.cancelArea = (FrameLayout) editor.findViewById(R.id.cancelArea);
        this.applyArea = (FrameLayout) editor.findViewById(R.id.applyArea);
        this.container = (RelativeLayout) editor.findViewById(R.id.container);
        this.controlsPanel = (LinearLayout) editor.findViewById(R.id.linearLLBottom);
        this.seekBar = (StartPointSeekBar) editor.findViewById(R.id.seekBar);

        // The seek bar range is set before the null check, so it holds even when no image is
        // given.
        seekBar.setProgress(0.0);
        seekBar.minValue = -50.0;
        seekBar.maxValue = 50.0;

        ((ImageView) editor.findViewById(R.id.ic_minus)).setImageResource(R.drawable.ic_adj_minus);
        ((ImageView) editor.findViewById(R.id.ic_plus)).setImageResource(R.drawable.ic_adj_plus);

        if (originalBitmap == null) {
            return;
        }

        // The working bitmap is 10% taller so the image can grow while stretched
        int heightInflate = Math.round(originalBitmap.getHeight() * 1.1f);
        // Half of the extra rows go above the picture. Example: a height of 1000 inflates to 1100,
        // so imageTop is 50 and 50 free rows remain below.
        imageTop = (heightInflate - originalBitmap.getHeight()) / 2;

        ConstraintParams rootParams = new ConstraintParams(-2, -2);

        overlay = new ConstraintLayout(editor);
        overlay.setLayoutParams(rootParams);
        overlay.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        overlay.setId(R.id.overlayLayout);

        FrameLayout topCover = new FrameLayout(editor);
        topCover.setId(R.id.topImageView);
        topCover.setBackgroundColor(editor.getResources().getColor(R.color.attributes_tab_bg));

        FrameLayout bottomCover = new FrameLayout(editor);
        bottomCover.setBackgroundColor(editor.getResources().getColor(R.color.attributes_tab_bg));

        selectionBox = new ImageView(editor);
        selectionBox.setImageResource(R.drawable.ic_stretch_middle);
        selectionBox.setId(R.id.objImageView);
        selectionBox.setVisibility(View.INVISIBLE);

        topHandle = new ImageView(editor);
        topHandle.setImageResource(R.drawable.ic_stretch_border);
        topHandle.setId(R.id.stickerCPImageView);

        bottomHandle = new ImageView(editor);
        bottomHandle.setImageResource(R.drawable.ic_stretch_border);

        overlay.addView(selectionBox);
        overlay.addView(topCover);
        overlay.addView(bottomCover);
        overlay.addView(topHandle);
        overlay.addView(bottomHandle);

        // Each cover is a 2 dp line centred on an edge: the top one on the top handle, the bottom
        // one on the selection box's bottom edge.
        ConstraintParams topCoverParams = new ConstraintParams(0, dpOffset * 2);
        topCoverParams.leftToLeft = 0;
        topCoverParams.topToTop = topHandle.getId();
        topCoverParams.rightToRight = selectionBox.getId();
        topCoverParams.bottomToBottom = topHandle.getId();
        topCover.setLayoutParams(topCoverParams);

        ConstraintParams selectionParams = new ConstraintParams(-2, -2);
        selectionParams.leftToLeft = 0;
        selectionParams.topToTop = topCover.getId();
        // The one-dp margin puts the box's top in the middle of the 2 dp top line.
        selectionParams.topMargin = dpOffset;
        selectionBox.setLayoutParams(selectionParams);

        ConstraintParams bottomCoverParams = new ConstraintParams(0, dpOffset * 2);
        bottomCoverParams.leftToLeft = 0;
        bottomCoverParams.topToBottom = selectionBox.getId();
        bottomCoverParams.bottomToBottom = selectionBox.getId();
        bottomCoverParams.rightToRight = selectionBox.getId();
        bottomCover.setLayoutParams(bottomCoverParams);

        // Both handles are centred horizontally on the box's right edge, one on its top and one on
        // its bottom.
        ConstraintParams topHandleParams = new ConstraintParams(-2, -2);
        topHandleParams.topToTop = 0;
        topHandleParams.rightToRight = selectionBox.getId();
        topHandleParams.leftToRight = selectionBox.getId();
        topHandle.setLayoutParams(topHandleParams);

        ConstraintParams bottomHandleParams = new ConstraintParams(-2, -2);
        bottomHandleParams.topToBottom = selectionBox.getId();
        bottomHandleParams.bottomToBottom = selectionBox.getId();
        bottomHandleParams.rightToRight = selectionBox.getId();
        bottomHandleParams.leftToRight = selectionBox.getId();
        bottomHandle.setLayoutParams(bottomHandleParams);

        // The half sizes centre the handles on the band's edges and widen the view padding so the
        // handles stay inside it.
        handleHalfHeight = topHandle.getDrawable().getIntrinsicHeight() / 2;
        handleHalfWidth = topHandle.getDrawable().getIntrinsicWidth() / 2;

        container.addView(overlay, 1);

        // Three stacked slices, hidden for now, matching the picture's width and the view's
        // height.
        previewLayout = new LinearLayout(editor);
        previewLayout.setLayoutParams(new ConstraintParams(0, imageView.getHeight()));
        previewLayout.setGravity(Gravity.CENTER_VERTICAL);
        previewLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams sliceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        previewTop = new ImageView(editor);
        previewTop.setLayoutParams(sliceParams);
        previewTop.setAdjustViewBounds(true);

        previewMiddle = new ImageView(editor);
        previewMiddle.setLayoutParams(sliceParams);
        previewMiddle.setAdjustViewBounds(true);

        previewBottom = new ImageView(editor);
        previewBottom.setLayoutParams(sliceParams);
        previewBottom.setAdjustViewBounds(true);

        previewLayout.addView(previewTop);
        previewLayout.addView(previewMiddle);
        previewLayout.addView(previewBottom);

        container.addView(previewLayout, 1);
        previewLayout.setVisibility(View.INVISIBLE);

        editor.isBusy = false;

        // The bitmap is copied to a mutable one if needed, because the Canvas below draws into it.
        workingBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), heightInflate, Bitmap.Config.ARGB_8888);
        if (!workingBitmap.isMutable()) {
            Bitmap mutable = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
            workingBitmap.recycle();
            workingBitmap = mutable;
        }

        canvas = new Canvas(workingBitmap);
        canvas.drawBitmap(originalBitmap, 0.0f, imageTop, null);
        // Untouched padded picture, kept apart from the working bitmap that later edits draw into.
        initialBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);

        editor.undoLayout.setOnClickListener(this);
        editor.redoLayout.setOnClickListener(this);
        cancelArea.setOnClickListener(this);
        applyArea.setOnClickListener(this);
        editor.compareLayout.setOnTouchListener(new CompareTouchListener(this, 2));

        TextView title = (TextView) editor.findViewById(R.id.proStickerToolTV);
        title.setText(R.string.txt_stretch);

        seekBar.setProgress(0.0);
        seekBar.minValue = -50.0;
        seekBar.maxValue = 50.0;
        seqCounter = 0;
        seekBar.setOnSeekBarChangeListener(new SchemaHelper(this, 2));

        controlsPanel.setVisibility(View.VISIBLE);

        imageView.setImageBitmap(workingBitmap);
        imageView.setOnTouchInterface(this);
        // Save and back are disabled while the tool is open; restoreOriginal gives them back to
        // the editor.
        editor.saveLayout.setOnClickListener(null);
        editor.backLayout.setOnClickListener(null);
        editor.topPanel.setVisibility(View.GONE);
        editor.findViewById(R.id.buttonsLayout).setVisibility(View.GONE);
        editor.findViewById(R.id.saveFaceImage).setVisibility(View.VISIBLE);

        int horizontalInset = handleHalfWidth;
        // The horizontal padding of one half-handle width leaves room for the handles on the right
        // edge.
        imageView.setPadding(horizontalInset, 0, horizontalInset, 0);

        // Fit the image into the padded view area, centered
        int intrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
        float availableWidth = imageView.getWidth() -  imageView.getPaddingLeft() -  imageView.getPaddingRight();
        float availableHeight = imageView.getHeight() -  imageView.getPaddingTop() -  imageView.getPaddingBottom();
        float height = imageView.getDrawable().getIntrinsicHeight();

        Matrix matrix =  imageView.getImageMatrix();
        float[] values =  imageView.matrixValues;
        matrix.getValues(values);

        // Fits the whole bitmap into the padded area and centres it. Example: an available area of
        // 1020 x 1336 and a 1000 x 1100 bitmap give scale min(1.02, 1.2145) = 1.02. The x offset
        // is 0 and the y offset is (1336 - 1122) / 2 = 107.
        float scale = Math.min(availableWidth / intrinsicWidth, availableHeight / height);
        values[0] = scale;
        values[4] = scale;
        values[2] = (availableWidth - intrinsicWidth * scale) / 2.0f;
        values[5] = (availableHeight - height * scale) / 2.0f;

        imageView.getImageMatrix().setValues(values);
        imageView.invalidate();
        imageView.savedMatrixValues = null;
        float paddingLeft = imageView.toViewX(0.0f);
        // The box spans the picture's width in view pixels.
        selectionBox.getLayoutParams().width = (int) (imageView.toViewX(originalBitmap.getWidth()) - paddingLeft);

        float origHeight = originalBitmap.getHeight();
        float scaledSize = imageView.getCalculatedMinScale() * origHeight;
        // The band starts at most 300 view pixels tall. Example: a scale of 1.02 and a height of
        // 1000 give 1020, which is clamped to 300.
        int clamped = Math.min(300, (int) scaledSize);
        selectionBox.getLayoutParams().height = clamped;

        // These values convert from view pixels to bitmap rows. Example: with scale 1.02, a 24 px
        // half-handle gives a touchSlop of 23 rows. The 300 px band is 294 rows and is centred:
        // cropTop = (1100 - 294.1) / 2 = 402.
        touchSlop = (int) ((float) handleHalfHeight / imageView.getCalculatedMinScale());
        cropTop = (int) ((workingBitmap.getHeight() - clamped / imageView.getCalculatedMinScale()) / 2.0f);
        cropHeight = (int) ((float) clamped / imageView.getCalculatedMinScale());
        // imageOffsetY is the vertical gap above the scaled bitmap in the view. Example: (1400 -
        // 1.02 * 1100) / 2 = 139.
        imageOffsetY = (imageView.getHeight() - imageView.getCalculatedMinScale() * workingBitmap.getHeight()) / 2.0f;

        overlay.setTranslationX(paddingLeft);
        // Converts cropTop to view y, then lifts by half a handle so the top handle sits centred
        // on the band's top edge. The same formula recurs after every band change.
        overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
        previewLayout.setTranslationX(paddingLeft);
        previewLayout.getLayoutParams().width = (int) (imageView.toViewX(originalBitmap.getWidth()) - paddingLeft);

        // View gestures are turned off so touches reach onTransform; restoreOriginal turns them
        // back on.
        imageView.gesturesEnabled = false;
        imageView.getImageMatrix().getValues(imageView.matrixValues);

        float[] previous = imageView.savedMatrixValues;
        if (previous == null || !Arrays.equals(previous, imageView.matrixValues)) {
            imageView.updateMatrix();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public final void onStrokeFinished(Bitmap bitmap, int previousIndex, int newIndex) {
        if (bitmap == null) {
            selectedIndex = previousIndex;
            return;
        }

        RegionBounds previous = (RegionBounds) history.get(selectedIndex);
        Bitmap top = null;

        if (previous.regionTop > previous.imageTop) {
            // The stretched picture now starts at resultImageTop; the part above the band is cut
            // from there, with its height before the stretch.
            top = Bitmap.createBitmap(workingBitmap, 0, previous.resultImageTop, originalBitmap.getWidth(), previous.regionTop - previous.imageTop);
        }

        Bitmap bottom = null;
        if (workingBitmap.getHeight() - previous.regionTop - previous.regionHeight - previous.imageTop > 0) {
            // The stretched band ends at regionTop + regionHeight - (resultImageTop - imageTop),
            // the same shift redo applies. The slice from there to the bottom is kept for
            // redrawing.
            bottom = Bitmap.createBitmap(workingBitmap, 0, previous.regionTop + previous.regionHeight - (previous.resultImageTop - previous.imageTop), originalBitmap.getWidth(), workingBitmap.getHeight() - previous.regionTop - previous.regionHeight - previous.imageTop);
        }

        imageTop = previous.imageTop;
        cropTop = previous.regionTop;
        cropHeight = previous.regionHeight;

        // The working bitmap is cleared and rebuilt in the stored layout: the top slice at
        // imageTop, the loaded band at regionTop, and the rest below it.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (top != null) {
            canvas.drawBitmap(top, 0.0f, previous.imageTop, null);
            top.recycle();
        }

        canvas.drawBitmap(bitmap, 0.0f, previous.regionTop, null);
        bitmap.recycle();

        if (bottom != null) {
            canvas.drawBitmap(bottom, 0.0f, previous.regionTop + previous.regionHeight, null);
            bottom.recycle();
        }

        imageView.invalidate();
        currentIndex = newIndex;
        selectedIndex = currentIndex;

        overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
        selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
        selectionBox.requestLayout();
    }

    @Override
    public final void onDismiss(boolean confirmed) {
        restoreOriginal();
    }

    @Override
    public final void onTransform(float x, float y, float sx, int action) {
        // 0 = touch down, 1 = move, 2 = up; any other action is ignored.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return;
                }

                dragging = false;
                seekBar.setEnabled(true);
                selectionBox.setVisibility(View.INVISIBLE);
                return;
            }

            // Moves apply only between a down and an up. y is compared with cropTop, so it is
            // measured in bitmap rows.
            if (dragging) {
                if (dragMode != 0) {
                    if (dragMode != 1) {
                        if (dragMode == 2) {
                            if (lastTouchY - y <= 0.0f) {
                                // Dragging the bottom edge down is capped so the band ends no
                                // lower than the picture's last row. Example: 1100 rows, imageTop
                                // 50, cropTop 402 gives a maximum height of 648.
                                cropHeight = Math.min(workingBitmap.getHeight() - imageTop - cropTop, (int) (cropHeight + y - lastTouchY));
                                selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
                            } else if (cropHeight - lastTouchY + y >= touchSlop * 2) {
                                cropHeight = (int) (cropHeight - (lastTouchY - y));
                                selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
                            } else {
                                dragMode = 0;
                            }
                            selectionBox.requestLayout();
                        }
                    } else {
                        if (lastTouchY - y > 0.0f) {
                            // Moving the whole band is clamped between imageTop and the last
                            // position where it still fits above the bottom free rows.
                            cropTop = (int) Math.max(imageTop, cropTop + y - lastTouchY);
                        } else {
                            cropTop = (int) Math.min(workingBitmap.getHeight() - imageTop - cropHeight, cropTop + y - lastTouchY);
                        }
                        overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
                    }
                } else {
                    // Dragging the top edge keeps the bottom edge fixed: cropTop moves by the
                    // height change. The cap stops cropTop at imageTop. Example: cropTop 402,
                    // height 294, imageTop 50 gives a cap of 646, so cropTop ends at 50.
                    if (lastTouchY - y >= 0.0f) {
                        int previousHeight = cropHeight;
                        cropHeight = Math.min(cropTop + cropHeight - imageTop, (int) (cropHeight + lastTouchY - y));
                        cropTop -= cropHeight - previousHeight;
                        selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
                        overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
                    } else if (cropHeight + lastTouchY - y >= touchSlop * 2) {
                        int previousHeight = cropHeight;
                        cropHeight = (int) (lastTouchY - y + cropHeight);
                        cropTop -= cropHeight - previousHeight;
                        selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
                        overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
                    } else {
                        // The band would be too thin, so the drag is handed to the bottom edge.
                        dragMode = 2;
                    }

                    selectionBox.requestLayout();
                }

                lastTouchY = y;
            }
            return;
        }

        dragging = true;
        seekBar.setEnabled(false);

        // A touch on the band, within touchSlop rows, commits any pending stretch before a new
        // selection starts and resets the slider to zero.
        if (y >= cropTop - touchSlop && y <= cropTop + cropHeight + touchSlop) {
            selectionBox.setVisibility(View.VISIBLE);
            saveState();
            seekBar.setProgress(0.0);
        }

        // 0: top edge, 1: whole selection, 2: bottom edge, -1: outside
        if (y >= cropTop - touchSlop && y <= cropTop + touchSlop) {
            dragMode = 0;
        } else if (y > cropTop + touchSlop && y < cropTop + cropHeight - touchSlop) {
            dragMode = 1;
        } else if (y >= cropTop + cropHeight - touchSlop && y <= cropTop + cropHeight + touchSlop) {
            dragMode = 2;
        } else {
            dragMode = -1;
        }

        lastTouchY = y;
    }

    public final void restoreOriginal() {
        // Waits for the last write so no thread is still creating a file this loop deletes.
        awaitSave();
        for (int i = 0; i <= lastIndex; i++) {
            editor.deleteFile("tool_" + i + ".png");
        }

        currentIndex = -1;
        workingBitmap.recycle();
        initialBitmap.recycle();

        // These bitmaps exist only while an edit is uncommitted; saveState already recycled them
        // otherwise.
        if (dirty) {
            if (previousBitmap != null) {
                previousBitmap.recycle();
            }
            workBitmap.recycle();
            backupBitmap.recycle();
            if (scratchBitmap != null) {
                scratchBitmap.recycle();
            }
        }

        history.clear();
        overlay.removeAllViews();
        container.removeView(overlay);
        previewLayout.removeAllViews();
        container.removeView(previewLayout);
        initialBitmap.recycle();

        imageView.setPadding(0, 0, 0, 0);
        imageView.updateMatrix();
        controlsPanel.setVisibility(View.GONE);

        editor.undoLayout.setOnClickListener(editor);
        editor.redoLayout.setOnClickListener(editor);
        imageView.gesturesEnabled = true;
        imageView.getImageMatrix().getValues(imageView.matrixValues);
        seekBar.setOnSeekBarChangeListener(null);
        cancelArea.setOnClickListener(null);
        imageView.setOnTouchInterface(null);
        applyArea.setOnClickListener(null);
        editor.saveLayout.setOnClickListener(editor);
        editor.backLayout.setOnClickListener(editor);
        editor.compareLayout.setOnTouchListener(editor);
        imageView.setImageBitmap(originalBitmap);
        editor.topPanel.setVisibility(View.VISIBLE);
        editor.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
        editor.findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
        editor.showDefaultView();
    }

    /**
     * Does nothing unless an edit is pending. It records a new step after currentIndex, dropping
     * any redo steps, and starts writing its band bitmap in the background.
     */
    public final void saveState() {
        if (!dirty) {
            return;
        }

        dirty = false;
        seqCounter = 0;
        currentIndex++;

        // Drop redo steps beyond the current position
        for (int i = currentIndex; i <= lastIndex; i++) {
            editor.deleteFile("tool_" + i + ".png");
            history.remove(history.size() - 1);
        }

        lastIndex = currentIndex;
        selectedIndex = currentIndex;

        // savedTop, savedSize and savedHeight give the layout before the stretch. The current
        // imageTop is the result, which redo recomputes from.
        RegionBounds state = new RegionBounds();
        state.imageTop = savedTop;
        state.resultImageTop = imageTop;
        state.regionHeight = savedSize;
        state.regionTop = savedHeight;
        history.add(state);

        String fileName = "tool_" + currentIndex + ".png";
        // The thread gets its own copy, because workBitmap is recycled below while the write may
        // still run.
        Bitmap snapshot = workBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Written to a file in the background
        saveThread = new Thread(new tasks.EditorImageTask(15, this, fileName, snapshot));
        saveThread.start();

        if (previousBitmap != null) {
            previousBitmap.recycle();
        }

        workBitmap.recycle();
        if (scratchBitmap != null) {
            scratchBitmap.recycle();
        }
        backupBitmap.recycle();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        EditorActivity activity = editor;

        if (id == R.id.cancelArea) {
            // Cancel drops every step and restores the untouched picture.
            restoreOriginal();
            activity.showDefaultView();
            return;
        }

        if (id == R.id.applyArea) {
            activity.showDefaultView();
            // Apply hands the working bitmap, with its extra rows, to the editor.
            activity.drawOverlayBitmap(workingBitmap);
            return;
        }

        if (id == R.id.redoImageView) {
            // Redo works only when no undo is in progress and a later step exists.
            if (selectedIndex != currentIndex || selectedIndex >= lastIndex) {
                return;
            }

            // A pending edit is committed instead; the commit removes the redo steps.
            if (dirty) {
                saveState();
                return;
            }

            // Re-apply the stored stretch of the selected region
            RegionBounds state = (RegionBounds) history.get(currentIndex);
            Bitmap top = null;
            if (state.regionTop > state.imageTop) {
                top = Bitmap.createBitmap(workingBitmap, 0, state.imageTop, originalBitmap.getWidth(), state.regionTop - state.imageTop);
            }

            Bitmap middle = Bitmap.createBitmap(workingBitmap, 0, state.regionTop, originalBitmap.getWidth(), state.regionHeight);
            Bitmap bottom = null;

            if (workingBitmap.getHeight() - state.regionTop - state.regionHeight - state.imageTop > 0) {
                bottom = Bitmap.createBitmap(workingBitmap, 0, state.regionTop + state.regionHeight, originalBitmap.getWidth(), workingBitmap.getHeight() - state.regionTop - state.regionHeight - state.imageTop);
            }

            // Example: regionTop 400, regionHeight 300, imageTop 50, resultImageTop 40 gives a
            // shift of -10. The band is scaled to 320 rows at cropTop 390, and the bottom slice
            // moves from 700 to 710.
            Bitmap stretched = Bitmap.createScaledBitmap(middle, originalBitmap.getWidth(), state.regionHeight - (state.resultImageTop - state.imageTop) * 2, true);
            middle.recycle();

            imageTop = state.resultImageTop;
            cropTop = state.regionTop + (state.resultImageTop - state.imageTop);
            cropHeight = state.regionHeight - (state.resultImageTop - state.imageTop) * 2;

            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (top != null) {
                canvas.drawBitmap(top, 0.0f, state.resultImageTop, null);
                top.recycle();
            }

            canvas.drawBitmap(stretched, 0.0f, cropTop, null);
            stretched.recycle();

            if (bottom != null) {
                canvas.drawBitmap(bottom, 0.0f, cropTop + cropHeight, null);
                bottom.recycle();
            }

            imageView.invalidate();
            currentIndex++;
            selectedIndex++;

            overlay.setTranslationY(imageOffsetY + imageView.getCalculatedMinScale() * cropTop - (float) handleHalfHeight);
            selectionBox.getLayoutParams().height = (int) (imageView.getCalculatedMinScale() * cropHeight);
            selectionBox.requestLayout();
            return;
        }

        if (id == R.id.undoImageView) {
            // A pending stretch is committed first, so undo reverts it.
            if (selectedIndex == currentIndex && dirty) {
                saveState();
            }

            // Undo needs a finished previous load and a step to go back to.
            if (selectedIndex != currentIndex || selectedIndex <= 0) {
                return;
            }

            int previousIndex = selectedIndex;
            selectedIndex--;
            // The file of the step being undone must be fully written before it is read.
            awaitSave();
            // tool_(selectedIndex + 1).png is the file saveState wrote for the step now undone.
            HistoryNavigator.loadStep(previousIndex, selectedIndex, activity, this, "tool_" + (selectedIndex + 1) + ".png");
            seekBar.setProgress(0.0);
        }
    }
}
