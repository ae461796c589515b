/*
 * Dispatches touch events to one of five behaviors, selected by the index and target object given
 * at construction. Indices 0 to 2 implement press-and-hold comparison: the before image shows
 * while a finger is down, and releasing or cancelling restores the after view. Index 3 tracks the
 * timing of taps through a TapGate, and any other index delegates to a TouchController. The return
 * value tells Android whether the gesture was consumed.
 */
package app.ui2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.editor.brush.CompareTouchState;
import app.editor.brush.ImageEditor;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;
import gesture.TapGate;
import touch.TouchController;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedTouchListener implements View.OnTouchListener {
    public final int index;
    public final Object target;

    public IndexedTouchListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    /**
     * z starts false, so every branch that does not set it reports the event as not consumed.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = false;
        Object obj = this.target;
        switch (this.index) {
            case 0:
                StudioPreviewActivity studioPreviewActivity = (StudioPreviewActivity) obj;
                studioPreviewActivity.getClass();
                // Down shows the compare image and swaps the label
                // background, and up or cancel reverses both. INVISIBLE keeps the image's
                // layout space. All other actions return false.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        studioPreviewActivity.compareImage.setVisibility(View.INVISIBLE);
                        studioPreviewActivity.compareLabel.setBackgroundDrawable(ContextCompat.getDrawable(studioPreviewActivity.activity, R.drawable.ed_compare_label_off));
                        Log.e("iv_compare", "ACTION_UP");
                        return true;
                    }
                } else {
                    studioPreviewActivity.compareLabel.setBackgroundDrawable(ContextCompat.getDrawable(studioPreviewActivity.activity, R.drawable.ed_compare_label_on));
                    studioPreviewActivity.compareImage.setVisibility(View.VISIBLE);
                    Log.e("iv_compare", "ACTION_DOWN");
                    return true;
                }
                // Reached for move and other actions, so the method returns false for them.
                break;
            case 1:
                ImageEditor imageEditor = (ImageEditor) obj;
                imageEditor.getClass();
                int action = motionEvent.getAction();
                EditorActivity editorActivity = imageEditor.activity;
                AppCompatImageView appCompatImageView = imageEditor.imageView;
                // Action 0 is ACTION_DOWN. While held, the original bitmap shows and the action
                // icon looks pressed; release or cancel swaps back to the working bitmap.
                if (action != 0) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        appCompatImageView.setImageBitmap(imageEditor.workingBitmap);
                        editorActivity.restoreActionIcon();
                    }
                } else {
                    appCompatImageView.setImageBitmap(imageEditor.originalBitmap);
                    editorActivity.setActionIconPressed();
                }
                // Returns true for every action, so the view keeps receiving the rest of the
                // gesture after the down event.
                z = true;
                break;
            case 2:
                CompareTouchState compareTouchState = (CompareTouchState) obj;
                Intrinsics.checkNotNullParameter(compareTouchState, "this$0");
                int action2 = motionEvent.getAction();
                EditorActivity editorActivity2 = compareTouchState.activity;
                AppCompatImageView appCompatImageView2 = compareTouchState.imageView;
                // Same compare behavior as index 1, but the image view may be null here, so both
                // swaps are guarded. The icon is still updated even without an image view.
                if (action2 != 0) {
                    if (action2 == MotionEvent.ACTION_UP || action2 == MotionEvent.ACTION_CANCEL) {
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageBitmap(compareTouchState.afterBitmap);
                        }
                        editorActivity2.restoreActionIcon();
                    }
                } else {
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setImageBitmap(compareTouchState.beforeBitmap);
                    }
                    editorActivity2.setActionIconPressed();
                }
                z = true;
                break;
            case 3:
                TapGate tapGate = (TapGate) obj;
                tapGate.getClass();
                // Only finger-up events are considered, and this branch never consumes the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = tapGate.lastTapTime;
                    // armed is cleared when the gap since the last tap is over 300 ms, or negative
                    // after a clock change. Taps at 1000 and 1200 ms give 200, so armed stays true
                    // during onTap. Taps at 1000 and 1500 ms give 500, so armed is false.
                    if (currentTimeMillis - j < 0 || currentTimeMillis - j > 300) {
                        tapGate.armed = false;
                    }
                    tapGate.onTap();
                    // After each tap the gate is re-armed and the time is recorded, so the next
                    // tap's gap is measured from this one.
                    tapGate.armed = true;
                    tapGate.lastTapTime = System.currentTimeMillis();
                    break;
                }
                break;
            default:
                // The controller's own result decides whether the event is consumed.
                z = TouchController.handleTouch((TouchController) obj, view, motionEvent);
                break;
        }
        return z;
    }
}
