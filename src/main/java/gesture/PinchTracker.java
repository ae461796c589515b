/*
 * Tracks two pointers of a pinch across MotionEvents and exposes the geometry PinchScaleListener
 * needs. The touch listener chooses which pointer ids are primary and secondary and stores a copy
 * of the event where the pinch began in startEvent. It then calls updateScaleState on each
 * relevant event, which records the vector between the two pointers in the start and current
 * events plus their summed pressures. That call also marks the span values as uncomputed, so they
 * are filled in lazily. reset recycles both stored events and clears the ids, and invalidStream
 * stops processing until the next reset.
 */
package gesture;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class PinchTracker {
    public final PinchListener listener;

    /**
     * Holds the same current vector as focusDeltaX and focusDeltaY.
     */
    public final VectorF focusDelta = new VectorF();
    public float focusDeltaX, focusDeltaY;
    /**
     * -1 means not yet computed for the current event.
     */
    public float startSpan, currentSpan, scaleFactor;
    public float startPressure, currentPressure;

    public int primaryPointerId, secondaryPointerId;
    public boolean secondPointerDown, primaryPointerActive;
    /**
     * Copies owned by this tracker; each is recycled before being replaced or in reset.
     */
    public MotionEvent startEvent, lastEvent;
    public boolean invalidStream;

    public float spanDeltaX, spanDeltaY;

    public PinchTracker(PinchScaleListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first index that is neither pointerIndexOld nor the index of pointerId, or -1 if
     * none is left. E.g. with three pointers, pointerId at index 1 and pointerIndexOld 0, it
     * returns 2; pass -1 to exclude only pointerId.
     */
    public static int findThirdPointer(MotionEvent motionEvent, int pointerId, int pointerIndexOld) {
        int pointerCount = motionEvent.getPointerCount();
        int pointerIndex = motionEvent.findPointerIndex(pointerId);
        for (int i = 0; i < pointerCount; i++) {
            if (i != pointerIndexOld && i != pointerIndex) {
                return i;
            }
        }
        return -1;
    }

    public final void updateScaleState(View view, MotionEvent motionEvent) {
        MotionEvent previousLast = this.lastEvent;
        if (previousLast != null) {
            previousLast.recycle();
        }
        this.lastEvent = MotionEvent.obtain(motionEvent);
        this.currentSpan = -1.0f;
        this.startSpan = -1.0f;
        this.scaleFactor = -1.0f;
        this.focusDelta.set(0.0f, 0.0f);
        MotionEvent start = this.startEvent;
        // startEvent must already be set. Both pointer ids must be found in both events, or the
        // stream is flagged invalid and the vectors keep their old values.
        int findPointerIndex = start.findPointerIndex(this.primaryPointerId);
        int findPointerIndex2 = start.findPointerIndex(this.secondaryPointerId);
        int findPointerIndex3 = motionEvent.findPointerIndex(this.primaryPointerId);
        int findPointerIndex4 = motionEvent.findPointerIndex(this.secondaryPointerId);
        if (findPointerIndex < 0 || findPointerIndex2 < 0 || findPointerIndex3 < 0 || findPointerIndex4 < 0) {
            this.invalidStream = true;
            Log.e("ScaleGestureDetectorListener", "Invalid MotionEvent stream detected.", new Throwable());
            return;
        }
        float x = start.getX(findPointerIndex);
        float y = start.getY(findPointerIndex);
        float x2 = start.getX(findPointerIndex2) - x;
        float y2 = start.getY(findPointerIndex2) - y;
        float x3 = motionEvent.getX(findPointerIndex3);
        float y3 = motionEvent.getY(findPointerIndex3);
        float x4 = motionEvent.getX(findPointerIndex4) - x3;
        float y4 = motionEvent.getY(findPointerIndex4) - y3;
        this.focusDelta.set(x4, y4);
        this.spanDeltaX = x2;
        this.spanDeltaY = y2;
        this.focusDeltaX = x4;
        this.focusDeltaY = y4;
        // Summed pressures let the caller compare the current pressure with the starting one.
        float pressure = motionEvent.getPressure(findPointerIndex3) + motionEvent.getPressure(findPointerIndex4);
        float pressure2 = start.getPressure(findPointerIndex) + start.getPressure(findPointerIndex2);
        this.currentPressure = pressure;
        this.startPressure = pressure2;
    }

    public final void reset() {
        MotionEvent start = this.startEvent;
        if (start != null) {
            start.recycle();
            this.startEvent = null;
        }
        MotionEvent last = this.lastEvent;
        if (last != null) {
            last.recycle();
            this.lastEvent = null;
        }
        this.secondPointerDown = false;
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.invalidStream = false;
    }
}
