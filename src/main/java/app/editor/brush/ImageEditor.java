/*
 * Drives an enhance tool over an image: a square box sits over a mutable copy of the bitmap;
 * dragging the box moves it and dragging its grip resizes it. The constructor builds the box in
 * stickerLayout, sets the seek bar to range from -50 to 50, and takes over the activity's undo,
 * redo, cancel, apply and compare controls; resetTools hands them back. saveToolState commits a
 * pending change by writing workingBitmap to the next numbered tool_N.png on a worker thread. Undo
 * and redo pass the step file to HistoryNavigator.restoreStep, and restoreBitmap accepts a loaded
 * bitmap together with the old and new step index. currentIndex, savedIndex and maxIndex track the
 * drawn step, the navigated step and the newest step.
 */
package app.editor.brush;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ToolHost;

import app.history.HistoryNavigator;
import app.layout.ConstraintParams;
import app.strokes.StrokeListener;
import app.ui2.ActivityResultHandler;
import app.ui2.IndexedTouchListener;
import app.widgets.LayoutWidget;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.utils.ScaleImage;
import body.editor.bodyshape.perfectbody.utils.StartPointSeekBar;

import player2.SaveBitmapTask;

public final class ImageEditor implements ActivityResultHandler, View.OnClickListener, StrokeListener, View.OnTouchListener, ToolHost {

    /**
     * Screen density rounded to whole pixels per dp; it is subtracted from the grip's circle
     * radius during resizing.
     */
    public final int density = Math.round(Resources.getSystem().getDisplayMetrics().density);

    public final ScaleImage imageView;

    public ConstraintParams layoutParams;

    public ImageView resizeHandle;

    public ImageView imageFrame;

    public ConstraintLayout containerLayout;

    public final EditorActivity activity;

    public final RelativeLayout headerLayout;

    public final FrameLayout cancelFrame;

    public final FrameLayout doneFrame;

    public final RelativeLayout stickerLayout;

    public final LinearLayout seekBarContainer;

    public final StartPointSeekBar seekBar;

    /**
     * Untouched source; undo to step 0 redraws it over workingBitmap.
     */
    public final Bitmap originalBitmap;

    /**
     * Mutable ARGB_8888 copy shown in imageView and drawn on through workingCanvas; resetTools
     * recycles it.
     */
    public Bitmap workingBitmap;

    public Canvas workingCanvas;

    /**
     * Recycled when a dirty change is committed or applied, and by resetTools if it is not already
     * recycled.
     */
    public Bitmap backupBitmap;

    public float[] pointsA;

    public float[] pointsB;

    /**
     * Step currently drawn in workingBitmap: 0 is the original image, and -1 is set by resetTools.
     */
    public int currentIndex;

    /**
     * Highest step written to a tool_N.png file; resetTools deletes files 0 through maxIndex.
     */
    public int maxIndex;

    /**
     * Step that undo and redo move from; it can differ from currentIndex until restoreBitmap draws
     * the loaded step.
     */
    public int savedIndex;
    public int savedIndexCount;
    public float centerPadding;
    public final float[] matrixValues = new float[9];

    /**
     * Largest box side: the image's shorter side scaled by the view's minimum scale.
     */
    public int maxSize;
    public int pendingSize;
    public int lastSize;

    /**
     * Side of the square box in view pixels; resizing keeps it between minSize and maxSize.
     */
    public int currentSize;

    /**
     * Smallest box side: 1.5 times the grip drawable's width, capped at maxSize.
     */
    public int minSize;

    /**
     * Offset of the touch from the box's translation at ACTION_DOWN, so a drag keeps the finger at
     * the same spot in the box.
     */
    public float startX;

    public float startY;

    /**
     * After a grip ACTION_DOWN it holds a reference value computed from the touch's angle and
     * distance around (centerX, centerY); each ACTION_MOVE computes the same value and subtracts
     * this one to get the drag length.
     */
    public float startRadius;

    /**
     * Reference point for the resize gesture, fixed at ACTION_DOWN from the box's translation.
     */
    public float centerX;
    public float centerY;
    /**
     * Box side when the resize began; new sizes are startSize plus twice the drag length.
     */
    public int startSize;

    /**
     * Measured size of imageView at construction; the box's translation plus currentSize must stay
     * within it.
     */
    public float maxWidth;

    public float maxHeight;
    public int imageIndex;

    /**
     * True while an uncommitted change exists; saveToolState and apply check it before recycling
     * backupBitmap.
     */
    public boolean dirty;

    /** Mesh of a pending change: cells per side, cell size and where the region sits. */
    public int meshSize;
    public float cellSize;
    public int offsetX;
    public int offsetY;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void restoreBitmap(Bitmap bitmap, int index, int newIndex) {
        if (bitmap != null) {
            if ((newIndex > index && currentIndex < newIndex) || (newIndex < index && newIndex < currentIndex)) {
                workingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                currentIndex = newIndex;
                savedIndex = newIndex;
                imageView.invalidate();
            }
            bitmap.recycle();
        } else {
            savedIndex = index;
        }
    }

    @Override
    public final void onLoadingChanged(boolean messages) {
        // The flag is ignored: both values tear the tool down.
        resetTools( );
    }

    @Override
    public final void onApply() {
        // Apply from the host commits any pending change.
        saveToolState();
    }

    /**
     * Most setup runs only for a non-null bitmap; with null, only the views are looked up and the
     * seek bar range and icons are set.
     */
    public ImageEditor(Bitmap bitmap, EditorActivity activity, ScaleImage imageView) {
        originalBitmap = bitmap;
        this.activity = activity;
        this.imageView = imageView;
        headerLayout = activity.findViewById(R.id.exitButton);
        cancelFrame = activity.findViewById(R.id.cancelArea);
        doneFrame = activity.findViewById(R.id.applyArea);
        stickerLayout = activity.findViewById(R.id.container);
        seekBarContainer = activity.findViewById(R.id.linearLLBottom);
        seekBar = activity.findViewById(R.id.seekBar);

            seekBar.setProgress(0);
            seekBar.minValue = -50.0;
            seekBar.maxValue = 50.0;

            ((ImageView) activity.findViewById(R.id.ic_minus)).setImageResource(R.drawable.ed_enhance_minus);
            ((ImageView) activity.findViewById(R.id.ic_plus)).setImageResource(R.drawable.ed_enhance_plus);

        if (bitmap != null) {
            // Example: a 1200x1600 bitmap at minimum scale 0.5 gives maxSize 600.
            maxSize = (int) (Math.min(bitmap.getHeight(), bitmap.getWidth()) * imageView.getCalculatedMinScale());
            maxWidth = imageView.getMeasuredWidth();
            maxHeight = imageView.getMeasuredHeight();
            activity.isBusy = false;
            ConstraintParams layoutParams = new ConstraintParams(-2, -2);
            containerLayout = new ConstraintLayout(activity);
            containerLayout.setLayoutParams(layoutParams);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ed_enhance_grip, null);
            // Example: a grip 48 px wide gives minSize 72, unless maxSize is smaller.
            minSize = (int) Math.min(drawable.getIntrinsicWidth() * 1.5f, (float) maxSize);
            // The starting side is a quarter of maxSize plus minSize, e.g. (600 + 72) * 0.25 =
            // 168; when the two are equal the box starts at that shared size.
            currentSize = minSize != maxSize ? (int) ((maxSize + minSize) * 0.25f) : minSize;
            resizeHandle = new ImageView(activity);
            resizeHandle.setImageResource(R.drawable.ed_enhance_circle);
            // resizeHandle is the circle sized to the box. The grip's params then replace
            // this.layoutParams, so later circleRadius updates in onTouch move the grip.
            layoutParams = new ConstraintParams(currentSize, currentSize);
            this.layoutParams = layoutParams;
            resizeHandle.setLayoutParams(layoutParams);
            // The circle's id is the target of the grip's circle constraint just below.
            resizeHandle.setId(2131296406);
            imageFrame = new ImageView(activity);
            imageFrame.setImageDrawable(drawable);
            layoutParams = new ConstraintParams(-2, -2);
            this.layoutParams = layoutParams;
            this.layoutParams.circleAngle = 135.0f;
            this.layoutParams.circleConstraint = resizeHandle.getId();
            layoutParams = this.layoutParams;
            layoutParams.circleRadius = currentSize / 2;
            imageFrame.setLayoutParams(layoutParams);
            // onTouch matches this id to treat touches on the grip as resizing.
            imageFrame.setId(2131296411);
            containerLayout.addView(resizeHandle);
            containerLayout.addView(imageFrame);
            // Centres the box in the image view; e.g. a 1080-wide view and side 168 give
            // translationX 456.
            containerLayout.setTranslationX((imageView.getMeasuredWidth() - currentSize) / 2);
            containerLayout.setTranslationY((imageView.getMeasuredHeight() - currentSize) / 2);
            // Index 1 places the box just above stickerLayout's first child.
            stickerLayout.addView(containerLayout, 1);
            containerLayout.setOnTouchListener(this);
            imageFrame.setOnTouchListener(this);
            // Edits go to a mutable copy, so originalBitmap stays the step-0 source for undo.
            workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            workingCanvas = new Canvas(workingBitmap);
            activity.undoLayout.setOnClickListener(this);
            activity.redoLayout.setOnClickListener(this);
            cancelFrame.setOnClickListener(this);
            doneFrame.setOnClickListener(this);
            activity.compareLayout.setOnTouchListener(new IndexedTouchListener(this, 1));
            ((TextView) activity.findViewById(R.id.proStickerToolTV)).setText(R.string.editor_enhance);
            seekBar.setProgress(0);
            seekBar.minValue = -50.0;
            seekBar.maxValue = 50.0;
            seekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
            seekBarContainer.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(workingBitmap);
            imageView.setOnScaleAndMoveInterface(this);
            // The activity's own save and back actions are disconnected while the tool is open;
            // resetTools restores them.
            activity.saveLayout.setOnClickListener(null);
            activity.backLayout.setOnClickListener(null);
            activity.topPanel.setVisibility(View.GONE);
        activity.findViewById(R.id.buttonsLayout).setVisibility(View.GONE);
        activity.findViewById(R.id.saveFaceImage).setVisibility(View.VISIBLE);
    }
    }

    /**
     * Ends the tool. It deletes every tool_N.png up to maxIndex, recycles the working and backup
     * bitmaps, removes the box, and hands undo, redo, save, back and compare back to the activity
     * before showing mainBitmap again. It needs the fields set by the constructor's non-null path.
     */
    public final void resetTools() {
        for (int i = 0; i <= maxIndex; i++) {
            String fileName = "tool_" + i + ".png";
            activity.deleteFile(fileName);
        }
        currentIndex = -1;
        workingBitmap.recycle();
        containerLayout.removeAllViews();
        stickerLayout.removeView(containerLayout);
        LayoutWidget widget = layoutParams.widget;
        if (widget != null) {
            widget.reset();
        }
        // backupBitmap may already be recycled by a commit or an apply, so it is checked first.
        if (backupBitmap != null && !backupBitmap.isRecycled()) {
            backupBitmap.recycle();
        }
        seekBarContainer.setVisibility(View.GONE);
        activity.undoLayout.setOnClickListener(activity);
        activity.redoLayout.setOnClickListener(activity);
        containerLayout.setOnTouchListener(null);
        imageFrame.setOnTouchListener(null);
        seekBar.setOnSeekBarChangeListener(null);
        imageView.setOnScaleAndMoveInterface(null);
        cancelFrame.setOnClickListener(null);
        doneFrame.setOnClickListener(null);
        activity.saveLayout.setOnClickListener(activity);
        activity.backLayout.setOnClickListener(activity);
        activity.compareLayout.setOnTouchListener(activity);
        // imageView switches back to the activity's bitmap because workingBitmap was recycled
        // above.
        imageView.setImageBitmap(activity.mainBitmap);
        activity.topPanel.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.saveFaceImage).setVisibility(View.GONE);
        activity.findViewById(R.id.buttonsLayout).setVisibility(View.VISIBLE);
        activity.showDefaultView();
    }

    /**
     * Commits a pending change: it clears dirty, recycles backupBitmap and, only if the seek bar
     * is off zero, resets the bar and stores a copy of workingBitmap as the next step. Example: at
     * currentIndex 2 with maxIndex 5, the new step is 3, files 3 to 5 are deleted, and savedIndex
     * and maxIndex become 3 before tool_3.png is written.
     */
    public final void saveToolState() {
        if (dirty) {
            dirty = false;
            backupBitmap.recycle();
            if (seekBar.getProgress() != 0L) {
                seekBar.setProgress(0);
                currentIndex = currentIndex + 1;
                // Drop the redo steps beyond the new state
                for (int i = currentIndex; i <= maxIndex; i++) {
                    String fileName = "tool_" + i + ".png";
                    activity.deleteFile(fileName);
                }
                savedIndex = currentIndex;
                maxIndex = currentIndex;
                // The worker thread saves a separate copy, so later drawing on workingBitmap does
                // not change the saved file; the Handler is bound to the calling thread's looper.
                Bitmap bm = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                String currString = "tool_" + currentIndex + ".png";
                Handler handler = new Handler();
                Thread thread = new Thread(new SaveBitmapTask(this, currString, bm, handler, 2));
                thread.start();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.cancelArea) {
            resetTools( );
            activity.showDefaultView();
            return;
        }else
            if (view.getId() == R.id.applyArea) {
                // Apply passes workingBitmap to drawOverlayBitmap and recycles backupBitmap only
                // if a change is pending; unlike saveToolState, it writes no step file.
                activity.showDefaultView();
                if (dirty) {
                    backupBitmap.recycle();
                }
                activity.drawOverlayBitmap(workingBitmap);
                return;
        }else if(view.getId() == R.id.redoImageView) {
                // Redo commits any pending change first, then requests the step after savedIndex.
                // savedIndex is updated before the file name is built, so from 2 the call is
                // restoreStep(2, 3, …, "tool_3.png").
                if (savedIndex < maxIndex) {
                    saveToolState();
                    int index = savedIndex;
                    HistoryNavigator.restoreStep(index, savedIndex = index + 1, activity, this, "tool_" + savedIndex + ".png");
                    return;
                }
        }else if (view.getId() == R.id.undoImageView) {
                saveToolState();
                int index = savedIndex;
                // From step 2 or higher, undo loads the previous file. From step 1 it redraws
                // originalBitmap directly as step 0, because step 0 is the original image rather
                // than a file. At 0 nothing happens.
                if (index >= 1) {
                    if (index > 1) {
                        HistoryNavigator.restoreStep(index, savedIndex = index - 1, activity, this, "tool_" + savedIndex + ".png");
                        return;
                    }
                    savedIndex = 0;
                    currentIndex = 0;
                    workingCanvas.drawBitmap(originalBitmap, 0.0F, 0.0F, null);
                    imageView.invalidate();
                }
        }
    }

    /**
     * Grip touches resize the box and every other touch moves it. Both gestures hide the header,
     * disable the seek bar and commit any pending change on down, then re-enable the seek bar on
     * up or cancel. The method returns true for every event, so the whole gesture keeps arriving
     * here.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View childView = view;
        Log.e("viewid", "viewid=" + childView.getId());
        if (childView.getId() == 2131296411) {
            // The frame icon resizes the box.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    headerLayout.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    saveToolState();
                    float rawX = motionEvent.getRawX();
                    startRadius = motionEvent.getRawY();
                    // Point at 45 degrees on the frame's circle of diameter currentSize
                    float translationX = containerLayout.getTranslationX();
                    // Example: currentSize 200 and translation 100 give a centerX of about 270.7.
                    centerX = currentSize * 0.8535534f + translationX;
                    float translationY = containerLayout.getTranslationY();
                    centerY = currentSize * 0.8535534f + translationY;
                    // Touch angle around that point, with y flipped so angles grow
                    // counter-clockwise on screen.
                    float startAngle = (float) Math.toDegrees(Math.atan2(centerY - startRadius, rawX - centerX));
                    double touchY = startRadius;
                    double pow = Math.pow(rawX - centerX, 2.0);
                    double distance = (float) Math.sqrt(Math.pow(startRadius - centerY, 2.0) + pow);
                    // startRadius is reused: it held the raw Y and now holds the reference value
                    // that ACTION_MOVE measures against.
                    startRadius = (float) (touchY - Math.sin(Math.toRadians(startAngle - 135.0f)) * distance);
                    startSize = currentSize;
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    seekBar.setEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    float newAngle = (float) Math.toDegrees(Math.atan2(centerY - rawY, rawX - centerX));
                    double pow = Math.pow(rawX - centerX, 2.0);
                    double newRadius = (float) Math.sqrt(Math.pow(rawY - centerY, 2.0) + pow);
                    float newDiagonal = (float) (rawY - Math.sin(Math.toRadians(newAngle - 135.0f)) * newRadius) - startRadius;
                    int oldSize = currentSize;
                    // Shrinking: the side drops by twice the drag, floored at minSize, and the box
                    // shifts by half the lost size on both axes so it shrinks toward its middle.
                    // Example: side 200 and drag -30 give 140, and the box moves 30 right and
                    // down.
                    if (newDiagonal < 0.0f) {
                        currentSize = Math.max((int) (newDiagonal * 2.0f + startSize), minSize);
                        // Integer division, so an odd size change drops half a pixel.
                        float offsetX = (float) ((oldSize - currentSize) / 2);
                        containerLayout.setTranslationX(containerLayout.getTranslationX() + offsetX);
                        containerLayout.setTranslationY(containerLayout.getTranslationY() + offsetX);
                    } else {
                        // Growing: the side is capped at maxSize and the box recentred by half the
                        // gain. Each axis is then clamped to 0 and to maxWidth or maxHeight minus
                        // the side, so the box stays inside the image view.
                        currentSize = Math.min((int) (newDiagonal * 2.0f + startSize), maxSize);
                        float updatedOffset = (float) ((currentSize - oldSize) / 2);
                        float updatedX = Math.max(containerLayout.getTranslationX() - updatedOffset, 0.0f);
                        float maxAllowedX = maxWidth;
                        if (((float) currentSize) + updatedX > maxAllowedX) {
                            updatedX = maxAllowedX - ((float) currentSize);
                        }
                        containerLayout.setTranslationX(updatedX);
                        float updatedY = Math.max(containerLayout.getTranslationY() - updatedOffset, 0.0f);
                        float maxAllowedY = maxHeight;
                        if (((float) currentSize) + updatedY > maxAllowedY) {
                            updatedY = maxAllowedY - ((float) currentSize);
                        }
                        containerLayout.setTranslationY(updatedY);
                    }
                    resizeHandle.getLayoutParams().width = currentSize;
                    resizeHandle.getLayoutParams().height = currentSize;
                    // This moves the grip onto the new circle's edge; subtracting density pulls it
                    // about one dp inward.
                    layoutParams.circleRadius = (currentSize / 2) - density;
                    // requestLayout makes the new size and circle radius take effect.
                    resizeHandle.requestLayout();
                    return true;
                }
                default:
                    return true;
            }
        } else {
            int action = motionEvent.getAction();
            // Raw action codes as in MotionEvent: 0 is down, 2 move, 1 up and 3 cancel.
            if (action == 0) {
                headerLayout.setVisibility(View.GONE);
                seekBar.setEnabled(false);
                saveToolState();
                startX = motionEvent.getRawX() - containerLayout.getTranslationX();
                startY = motionEvent.getRawY() - containerLayout.getTranslationY();
            } else if (action == 2) {
                float translationX = motionEvent.getRawX() - startX;
                // Each axis is applied only while it stays between 0 and the view's measured size,
                // so at an edge the box stops on that axis but can still slide along the other.
                if (translationX >= 0 && ((float) currentSize) + translationX <= maxWidth) {
                    containerLayout.setTranslationX(translationX);
                }
                float translationY = motionEvent.getRawY() - startY;
                if (translationY >= 0 && ((float) currentSize) + translationY <= maxHeight) {
                    containerLayout.setTranslationY(translationY);
                }
            } else if (action == 1 || action == 3) {
                seekBar.setEnabled(true);
            }
        }
        return true;
    }

}
