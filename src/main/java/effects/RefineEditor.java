/*
 * Runs a liquify brush on copies of the editor's picture. The constructor copies the picture
 * twice, hides the editor's controls and starts a DispatchingRunnable on a new thread. When
 * onMeshReady runs on the main thread, it expects the inherited verts and other mesh fields to be
 * filled, saves the first undo snapshot and connects buttons, slider and touch input. onTransform
 * turns each drag into push calls that move grid points, and redraw draws the untouched bitmap
 * through the moved mesh onto brushBitmap. Undo and redo replace verts with stored snapshots, and
 * close gives the controls back to the editor and recycles the tool's bitmaps.
 */
package effects;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import runners.DispatchingRunnable;

import java.util.ArrayList;

import ads.TransformCallback;
import app.editor.brush.CompareTouchState;
import app.editor.brush.SchemaHelper;
import app.ui2.ActivityResultHandler;
import app.ui2.IndexedTouchListener;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

/**
 * Refine tool: a liquify brush. Dragging a finger pushes the picture along with it inside the
 * brush circle, strongest at the centre; the slider sets the brush radius (previewed as a circle
 * while it moves). Each drag is one undo step; Done puts the result into the editor's picture.
 */
public class RefineEditor extends editor.WarpEditor implements ActivityResultHandler, TransformCallback, View.OnClickListener {
    public final EditorActivity activity;
    public final ScaleImage scaleImage;
    public final StartPointSeekBar seekBar;
    public final LinearLayout seekBarContainer;
    public final FrameLayout cancelFrame;
    public final FrameLayout doneFrame;

    /** The shown, warped picture and a canvas on it. */
    public Bitmap brushBitmap;
    public Canvas canvas;
    /** Clean copy of brushBitmap while the slider draws the radius preview on it. */
    public Bitmap originalBitmap;
    public boolean keepOriginal;
    public Paint brushPaint;
    /**
     * Starts at touchRadius. push limits it to maxRadius, so a larger value has no further effect.
     */
    public int brushRadius;
    public float brushScale;

    /**
     * Snapshots of verts, one per finished drag. Entry 0 is the unwarped mesh, and stepIndex marks
     * the snapshot currently shown.
     */
    public final ArrayList<float[]> steps = new ArrayList<>();
    public int stepIndex;
    /**
     * False until the mesh is ready and again after close. onTransform ignores all input while it
     * is false.
     */
    public boolean ready;
    public boolean dragging;
    /**
     * A drag becomes an undo step only if at least one move happened between down and up.
     */
    public boolean moved;
    /**
     * These must be in the same coordinate space as verts, because push measures distance from the
     * grid points to this point.
     */
    public float lastX;
    public float lastY;

    public RefineEditor(Bitmap picture, EditorActivity activity, ScaleImage scaleImage) {
        this.activity = activity;
        this.scaleImage = scaleImage;
        // bitmap is the untouched source that the mesh samples from. brushBitmap is a separate
        // copy that receives the drawing, because drawBitmapMesh cannot read from the bitmap it
        // draws into.
        this.bitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        this.brushBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(brushBitmap);
        seekBarContainer = activity.findViewById(R.id.linearLLBottom);
        seekBar = activity.findViewById(R.id.seekBar);
        cancelFrame = activity.findViewById(R.id.cancelArea);
        doneFrame = activity.findViewById(R.id.applyArea);
        // Marks the editor busy and shows progress until onMeshReady clears both.
        activity.isBusy = true;
        if (activity.progressFrame != null) {
            activity.progressFrame.setVisibility(View.VISIBLE);
        }
        ((TextView) activity.findViewById(R.id.proStickerToolTV)).setText(R.string.editor_refine);
        scaleImage.setImageBitmap(brushBitmap);
        // Clears the editor's save and back listeners while the tool is open. close puts the
        // activity back as their listener.
        activity.saveLayout.setOnClickListener(null);
        activity.backLayout.setOnClickListener(null);
        activity.topPanel.setVisibility(View.GONE);
        activity.findViewById(R.id.buttonsLayout).setVisibility(View.GONE);
        activity.findViewById(R.id.saveFaceImage).setVisibility(View.VISIBLE);
        // The handler on the main looper is what lets the mesh result reach onMeshReady on the UI
        // thread.
        new Thread(new DispatchingRunnable(13, this, new Handler(Looper.getMainLooper()))).start();
    }

    /** On the main thread once the mesh is built: hands the controls to the tool. */
    public void onMeshReady() {
        // Progress is hidden and busy is cleared even when the mesh check below fails.
        if (activity.progressFrame != null) {
            activity.progressFrame.setVisibility(View.GONE);
        }
        activity.isBusy = false;
        // With no mesh, or after close has recycled brushBitmap, the method returns before
        // connecting anything. ready stays false, so touches are ignored.
        if (verts == null || brushBitmap == null || brushBitmap.isRecycled()) {
            return;
        }
        // Stores a clone so that later pushes, which change verts in place, leave the snapshot
        // untouched.
        steps.add(verts.clone());
        stepIndex = 0;
        brushScale = touchRadius / 3.0f;
        brushRadius = touchRadius;
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setColor(Color.WHITE);
        // The brush outline is half a cell wide but at least 2 px. For example, cellWidth 10 gives
        // 5 and cellWidth 3 gives 2.
        brushPaint.setStrokeWidth(Math.max(2.0f, cellWidth / 2.0f));
        activity.undoLayout.setOnClickListener(this);
        activity.redoLayout.setOnClickListener(this);
        cancelFrame.setOnClickListener(this);
        doneFrame.setOnClickListener(this);
        // The compare button gets a listener that holds both the untouched and the warped bitmap.
        activity.compareLayout.setOnTouchListener(new IndexedTouchListener(new CompareTouchState(activity, scaleImage, bitmap, brushBitmap), 2));
        seekBar.setProgress(0);
        // The slider runs from -50 to 50 and starts at 0. Its changes go to a SchemaHelper of kind
        // 4.
        seekBar.minValue = -50.0;
        seekBar.maxValue = 50.0;
        seekBar.setOnSeekBarChangeListener(new SchemaHelper(this, 4));
        seekBarContainer.setVisibility(View.VISIBLE);
        scaleImage.setOnTouchInterface(this);
        ready = true;
    }

    @Override
    public void onTransform(float x, float y, float scale, int action) {
        if (!ready) {
            return;
        }
        // Action 0 starts a drag, 1 moves it and 2 ends it. A move without a preceding down is
        // ignored.
        if (action == 0) {
            lastX = x;
            lastY = y;
            dragging = true;
            moved = false;
        } else if (action == 1 && dragging) {
            // Each move pushes from the previous point by the finger's displacement. For example,
            // a move from (100,100) to (104,98) shifts points near (100,100) by up to (4,-2).
            push(lastX, lastY, x - lastX, y - lastY);
            redraw();
            lastX = x;
            lastY = y;
            moved = true;
        } else if (action == 2) {
            if (dragging && moved) {
                // Drops redo history before saving. With three snapshots and stepIndex 0 after two
                // undos, entries 1 and 2 are removed, the new one becomes entry 1 and stepIndex
                // becomes 1.
                while (steps.size() > stepIndex + 1) {
                    steps.remove(steps.size() - 1);
                }
                steps.add(verts.clone());
                stepIndex++;
            }
            dragging = false;
        }
    }

    /** Moves the inner grid points near (cx, cy) by (dx, dy), less the farther they are. */
    void push(float cx, float cy, float dx, float dy) {
        // A radius of 0 or less, which can come from the slider, makes the brush do nothing.
        float radius = Math.min(brushRadius, maxRadius);
        if (radius <= 0) {
            return;
        }
        float r2 = radius * radius;
        // verts holds x,y pairs for (meshWidth+1) × (meshHeight+1) points, row by row.
        int columns = meshWidth + 1;
        for (int i = 0; i < verts.length; i += 2) {
            // For example, with meshWidth 4 there are 5 columns, so index 12 is point 6, which is
            // column 1, row 1.
            int column = (i / 2) % columns;
            int row = (i / 2) / columns;
            // Border points never move, so the picture's edges stay in place.
            if (column == 0 || row == 0 || column == meshWidth || row == meshHeight) {
                continue;
            }
            float ox = verts[i] - cx;
            float oy = verts[i + 1] - cy;
            float d2 = ox * ox + oy * oy;
            if (d2 < r2) {
                // The strength is (1 − d²/r²)². It is 1 at the centre, 0.75² = 0.5625 at half the
                // radius, and 0 at the edge.
                float falloff = 1.0f - d2 / r2;
                falloff *= falloff;
                verts[i] += dx * falloff;
                verts[i + 1] += dy * falloff;
            }
        }
    }

    void redraw() {
        // Each frame is redrawn from the untouched bitmap through the current verts. Edits
        // therefore live only in verts and are not resampled again on every drag.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, 0, null, 0, null);
        // ScaleImage shows brushBitmap, which changed in place, so the view has to be told to
        // redraw.
        scaleImage.invalidate();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel recycles the tool's bitmaps through close before the editor returns to its
        // default view.
        if (id == R.id.cancelArea) {
            close();
            activity.showDefaultView();
        } else if (id == R.id.applyArea) {
            activity.showDefaultView();
            activity.drawOverlayBitmap(brushBitmap);
        } else if (id == R.id.undoImageView) {
            // Undo and redo only move within the saved snapshots. Each loads a clone, so later
            // pushes never alter a stored step.
            if (stepIndex > 0) {
                stepIndex--;
                verts = steps.get(stepIndex).clone();
                redraw();
            }
        } else if (id == R.id.redoImageView) {
            if (stepIndex < steps.size() - 1) {
                stepIndex++;
                verts = steps.get(stepIndex).clone();
                redraw();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Closes the tool whatever isLoading says.
        close();
    }

    /** Hands the controls back to the editor and frees the tool's bitmaps. */
    public void close() {
        // Cleared first, so touches that arrive during teardown are ignored.
        ready = false;
        seekBarContainer.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(null);
        scaleImage.setOnTouchInterface(null);
        cancelFrame.setOnClickListener(null);
        doneFrame.setOnClickListener(null);
        activity.undoLayout.setOnClickListener(activity);
        activity.redoLayout.setOnClickListener(activity);
        activity.saveLayout.setOnClickListener(activity);
        activity.backLayout.setOnClickListener(activity);
        activity.compareLayout.setOnTouchListener(activity);
        // The view is switched to mainBitmap before the tool's bitmaps are recycled, so it never
        // draws a recycled bitmap.
        scaleImage.setImageBitmap(activity.mainBitmap);
        activity.topPanel.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
        activity.findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
        // The isRecycled checks let close run more than once without recycling a bitmap twice.
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        if (brushBitmap != null && !brushBitmap.isRecycled()) {
            brushBitmap.recycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        activity.showDefaultView();
    }
}
