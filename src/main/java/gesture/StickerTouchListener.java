/*
 * Drives the move, pinch and rotate handling of a tattoo sticker view, and lets touches on
 * transparent pixels pass through. For an AdjustableSticker at parent scale 1, each event first
 * goes to the PinchTracker, whose PinchScaleListener rescales stickerBase. It then goes to the
 * RotationGesture, which rotates the stickerLayout of its owner's target. After an ACTION_UP sets
 * pendingCheck, the next events render the view to a bitmap and return false when the touch lands
 * on a fully transparent pixel. Remaining events drag the view with one finger, select it and
 * bring it forward on press, and re-anchor the drag when a pointer lifts.
 */
package gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.editor.brush.TattooEditor;
import app.tattoo.AdjustableSticker;
import app.tattoo.StickerCallback;
import gallery.GalleryHost;

public final class StickerTouchListener implements View.OnTouchListener {

    public Context context;
    /**
     * Read through an AdjustableSticker cast by the pinch listener and by the press handling; may
     * be null.
     */
    public Sticker stickerBase;

    /**
     * Render of the view made on a press during the hit test and sampled by pixel.
     */
    public Bitmap cachedBitmap;
    /**
     * pendingCheck arms the transparency test after a release; touchedTransparent records whether
     * the last tested press hit a transparent pixel.
     */
    public boolean pendingCheck, touchedTransparent;

    /**
     * Rotated by the rotation gesture of a listener reached through the rotation owner.
     */
    public RelativeLayout stickerLayout;

    /**
     * Grab point in view-local coordinates, used as the reference for drags.
     */
    public float lastTouchX, lastTouchY, dragDeltaY;

    public PinchTracker pinchGesture;
    public RotationGesture rotationGesture;

    @Override
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        // Pinch and rotation run only when the parent scale is exactly 1; hit testing and dragging
        // below run for any view.
        if ((touchedView instanceof AdjustableSticker) && ((AdjustableSticker) (touchedView)).getParentScale() == 1.0f) {
            // Pinch-to-scale tracking
            PinchTracker detector = this.pinchGesture;
            int actionMasked = motionEvent.getActionMasked();
            // ACTION_DOWN starts a fresh gesture and also clears an invalidStream flag left by an
            // earlier one.
            if (actionMasked == 0) {
                detector.reset();
            }
            if (!detector.invalidStream) {
                PinchListener listener = detector.listener;
                // Before a second finger lands, only down, up and pointer down matter.
                if (!detector.secondPointerDown) {
                    if (actionMasked == 0) {
                        detector.primaryPointerId = motionEvent.getPointerId(0);
                        detector.primaryPointerActive = true;
                    } else if (actionMasked == 1) {
                        detector.reset();
                    } else if (actionMasked == 5) {
                        MotionEvent previousStart = detector.startEvent;
                        if (previousStart != null) {
                            previousStart.recycle();
                        }
                        detector.startEvent = MotionEvent.obtain(motionEvent);
                        int actionIndex = motionEvent.getActionIndex();
                        int primaryIndex = motionEvent.findPointerIndex(detector.primaryPointerId);
                        int secondaryId = detector.secondaryPointerId = motionEvent.getPointerId(actionIndex);
                        // If the stored primary is gone or is the finger just added, any other
                        // pointer becomes primary.
                        if (primaryIndex < 0 || primaryIndex == actionIndex) {
                            detector.primaryPointerId = motionEvent.getPointerId(PinchTracker.findThirdPointer(motionEvent, secondaryId, -1));
                        }
                        detector.primaryPointerActive = false;
                        detector.updateScaleState(touchedView, motionEvent);
                        detector.secondPointerDown = true;
                    }
                } else if (actionMasked == 1) {
                    detector.reset();
                } else if (actionMasked == 2) {
                    detector.updateScaleState(touchedView, motionEvent);
                    // Scaling is skipped when pressure has fallen to 0.67 of the start or below;
                    // e.g. start 0.5 + 0.5 and now 0.3 + 0.3 give 0.6, so no step is taken.
                    if (detector.currentPressure / detector.startPressure > 0.67f) {
                        listener.onScale(detector);
                    }
                } else if (actionMasked == 3) {
                    detector.reset();
                } else if (actionMasked == 5) {
                    // reset clears the ids, so they are saved first; the new finger becomes
                    // secondary and the baseline restarts from this event.
                    int primaryId = detector.primaryPointerId;
                    int secondaryId = detector.secondaryPointerId;
                    detector.reset();
                    detector.startEvent = MotionEvent.obtain(motionEvent);
                    // The primary stays primary unless primaryPointerActive is false, in which
                    // case the old secondary takes its place.
                    detector.primaryPointerId = !detector.primaryPointerActive ? secondaryId : primaryId;
                    detector.secondaryPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    detector.primaryPointerActive = false;
                    if (motionEvent.findPointerIndex(detector.primaryPointerId) < 0 || detector.primaryPointerId == detector.secondaryPointerId) {
                        detector.primaryPointerId = motionEvent.getPointerId(PinchTracker.findThirdPointer(motionEvent, detector.secondaryPointerId, -1));
                    }
                    detector.updateScaleState(touchedView, motionEvent);
                    detector.secondPointerDown = true;
                } else if (actionMasked == 6) {
                    int pointerCount = motionEvent.getPointerCount();
                    int actionIndex = motionEvent.getActionIndex();
                    int pointerId = motionEvent.getPointerId(actionIndex);
                    // With three or more fingers, a lifted primary or secondary is replaced by
                    // another pointer still down, and the baseline is taken again from this event.
                    if (pointerCount > 2) {
                        int primaryId = detector.primaryPointerId;
                        if (pointerId == primaryId) {
                            int newIndex = PinchTracker.findThirdPointer(motionEvent, detector.secondaryPointerId, actionIndex);
                            if (newIndex >= 0) {
                                detector.primaryPointerId = motionEvent.getPointerId(newIndex);
                                detector.primaryPointerActive = true;
                                detector.startEvent = MotionEvent.obtain(motionEvent);
                                detector.updateScaleState(touchedView, motionEvent);
                                detector.secondPointerDown = true;
                                detector.startEvent.recycle();
                                detector.startEvent = MotionEvent.obtain(motionEvent);
                                detector.updateScaleState(touchedView, motionEvent);
                            }
                        } else {
                            if (pointerId == detector.secondaryPointerId) {
                                int newIndex = PinchTracker.findThirdPointer(motionEvent, primaryId, actionIndex);
                                if (newIndex >= 0) {
                                    detector.secondaryPointerId = motionEvent.getPointerId(newIndex);
                                    detector.primaryPointerActive = false;
                                    detector.startEvent = MotionEvent.obtain(motionEvent);
                                    detector.updateScaleState(touchedView, motionEvent);
                                    detector.secondPointerDown = true;
                                }
                            }
                            detector.startEvent.recycle();
                            detector.startEvent = MotionEvent.obtain(motionEvent);
                            detector.updateScaleState(touchedView, motionEvent);
                        }
                        detector.startEvent.recycle();
                        detector.startEvent = MotionEvent.obtain(motionEvent);
                        detector.updateScaleState(touchedView, motionEvent);
                    }
                    // The finger that stays becomes the lone primary and reset ends the pinch;
                    // e.g. with primary 0, secondary 1 and pointer 1 lifting, 0 is left as
                    // primary.
                    detector.updateScaleState(touchedView, motionEvent);
                    int remainingId = detector.primaryPointerId;
                    if (pointerId == remainingId) {
                        remainingId = detector.secondaryPointerId;
                    }
                    int remainingIndex = motionEvent.findPointerIndex(remainingId);
                    motionEvent.getX(remainingIndex);
                    motionEvent.getY(remainingIndex);
                    detector.reset();
                    detector.primaryPointerId = remainingId;
                    detector.primaryPointerActive = true;
                }
            }

            // Two-finger rotation tracking
            RotationGesture rotation = this.rotationGesture;
            // Rotation keeps its own state and switches on the action separately from the pinch.
            int rotationAction = motionEvent.getActionMasked();
            if (rotationAction == 0) {
                // Records the first finger and the view's rotation at press time.
                rotation.firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                rotation.initialRotation = touchedView.getRotation();
            } else if (rotationAction == 1) {
                rotation.firstPointerId = -1;
            } else if (rotationAction == 2) {
                // Needs both fingers recorded and the view on screen.
                if (rotation.firstPointerId != -1 && rotation.secondPointerId != -1 && touchedView != null && touchedView.isShown()) {
                    int firstIndex = motionEvent.findPointerIndex(rotation.firstPointerId);
                    int secondIndex = motionEvent.findPointerIndex(rotation.secondPointerId);
                    int pointerCount = motionEvent.getPointerCount();
                    if (firstIndex != -1 && (secondIndex != -1 || secondIndex <= pointerCount)) {
                        PointF currentSecond = new PointF();
                        PointF currentFirst = new PointF();
                        RotationGesture.toRotatedPosition(touchedView, motionEvent, rotation.firstPointerId, currentFirst);
                        RotationGesture.toRotatedPosition(touchedView, motionEvent, rotation.secondPointerId, currentSecond);
                        // Angle in degrees between the baseline line and the current line through
                        // the two fingers. Java's % keeps the sign, so the value lies in (-360,
                        // 360) and is folded below into (-180, 180].
                        float angle = (float) Math.toDegrees((float) Math.atan2(rotation.endPoint.y - rotation.startPoint.y, rotation.endPoint.x - rotation.startPoint.x)
                                - (float) Math.atan2(currentSecond.y - currentFirst.y, currentSecond.x - currentFirst.x)) % 360.0f;
                        if (angle < -180.0f) {
                            angle += 360.0f;
                        }
                        // Example: a baseline line at 0 rad and a current line at pi/2 give -90,
                        // so the new rotation is initialRotation + 90.
                        float newRotation = -(angle > 180.0f ? angle - 360.0f : angle) + rotation.initialRotation;
                        // The result is applied to the target listener's stickerLayout, not to
                        // touchedView.
                        GalleryHost owner = rotation.owner;
                        if (owner != null) {
                            StickerTouchListener target = (StickerTouchListener) owner.target;
                            target.stickerLayout.setRotation(newRotation);
                            ((StickerTouchListener) owner.target).stickerLayout.invalidate();
                        }
                    }
                }
            } else if (rotationAction == 3) {
                rotation.firstPointerId = -1;
                rotation.secondPointerId = -1;
            } else if (rotationAction == 5) {
                // A second finger sets the baseline: both fingers' rotated screen positions and
                // the view's current rotation.
                rotation.secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                RotationGesture.toRotatedPosition(touchedView, motionEvent, rotation.firstPointerId, rotation.startPoint);
                RotationGesture.toRotatedPosition(touchedView, motionEvent, rotation.secondPointerId, rotation.endPoint);
                rotation.initialRotation = touchedView.getRotation();
            } else if (rotationAction == 6) {
                // Lifting a finger clears the second id, which stops rotation until another finger
                // lands.
                rotation.secondPointerId = -1;
            }
        }
        // The parent must be a FrameLayout or null, or this cast throws.
        FrameLayout mFrParent = (FrameLayout) touchedView.getParent();
        // Armed by the previous ACTION_UP. The early returns below skip the clearing at the end,
        // so the test repeats on later events while touches fall on transparent pixels.
        if (this.pendingCheck) {
            try {
                // For views that are not AdjustableSticker these casts throw inside the try, and
                // the catch lets handling continue.
                boolean smallerThanMain = touchedView.getWidth() < ((AdjustableSticker) touchedView).getMainWidth() && touchedView.getHeight() < ((AdjustableSticker) touchedView).getMainHeight();
                // The test is skipped for a view smaller than its main size in both directions
                // whose border is showing.
                if (!smallerThanMain || !((AdjustableSticker) touchedView).getBorderVisibility()) {
                    // After a press on a transparent pixel, moves and the release are passed on;
                    // the release also recycles the render.
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && this.touchedTransparent) {
                        return false;
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.touchedTransparent) {
                        this.touchedTransparent = false;
                        Bitmap bitmap = this.cachedBitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        return false;
                    }
                    int[] decorViewLocation = new int[2];
                    touchedView.getLocationOnScreen(decorViewLocation);
                    // Screen touch point relative to the view's screen position, rotated back by
                    // the view's rotation; e.g. at 90 degrees, (0, 50) maps to (50, 0).
                    int localX = (int) (motionEvent.getRawX() - (decorViewLocation[0]));
                    int localY = (int) (motionEvent.getRawY() - (decorViewLocation[1]));
                    float rotation = touchedView.getRotation();

                    Matrix rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(-rotation);
                    float[] coords = {localX, localY};
                    rotationMatrix.mapPoints(coords);

                    int newX = (int) coords[0];
                    int newY = (int) coords[1];

                    // Masking getAction() with getActionMasked() leaves just the masked action, so
                    // 0 means ACTION_DOWN.
                    if ((motionEvent.getAction() &
                            motionEvent.getActionMasked()) ==
                            0) {
                        this.touchedTransparent = false;
                        // The border is hidden while rendering so its pixels do not count as
                        // opaque, then restored.
                        boolean borderWasVisible = ((AdjustableSticker) (touchedView)).getBorderVisibility();
                        if (borderWasVisible) {
                            ((AdjustableSticker) touchedView).setBorderTattooVisibility(false);
                        }
                        this.cachedBitmap = Bitmap.createBitmap(touchedView.getWidth(), touchedView.getHeight(), Bitmap.Config.ARGB_8888);
                        touchedView.draw(new Canvas(this.cachedBitmap));
                        if (borderWasVisible) {
                            ((AdjustableSticker) touchedView).setBorderTattooVisibility(true);
                        }
                        // The factor reduces to 1 / scaleX, which is used for both axes; e.g.
                        // scaleX 2 turns 100 into 50.
                        newX = (int) ((newX) * (((float) (this.cachedBitmap.getWidth())) / (((float) (this.cachedBitmap.getWidth())) * touchedView.getScaleX())));
                        newY = (int) ((newY) * (((float) (this.cachedBitmap.getHeight())) / (((float) (this.cachedBitmap.getHeight())) * touchedView.getScaleX())));
                    }
                    // Points outside the render skip the test and go on to dragging.
                    if (newX >= 0 && newY >= 0 && newX < this.cachedBitmap.getWidth() && newY < this.cachedBitmap.getHeight()) {
                        // A pixel value of 0 is fully transparent.
                        boolean transparent = this.cachedBitmap.getPixel(newX, newY) == 0;
                        if ((motionEvent.getAction() &
                                motionEvent.getActionMasked()) ==
                                0) {
                            this.touchedTransparent = transparent;
                            // A press on a transparent pixel hides the border unless the view is
                            // smaller than its main size.
                            if (transparent && !smallerThanMain) {
                                ((AdjustableSticker) touchedView).setBorderTattooVisibility(false);
                            }
                        }
                        if (transparent) {
                            return false;
                        }
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            this.pendingCheck = false;
        }

        int event_action = motionEvent.getAction() & motionEvent.getActionMasked();
        // On press: stop the parent intercepting, select the sticker through its callback, bring
        // the view forward and show its border.
        if (event_action == 0) { //ACTION_DOWN
            if (mFrParent != null) {
                mFrParent.requestDisallowInterceptTouchEvent(true);
            }
            if (stickerBase != null) {
                StickerCallback callback = ((AdjustableSticker) stickerBase).callback;
                if (callback != null) {
                    ((TattooEditor) callback).selectSticker(touchedView, "hideBorder");
                }
            }
            touchedView.bringToFront();
            if ((touchedView instanceof AdjustableSticker)) {
                ((AdjustableSticker) touchedView).setBorderTattooVisibility(true);
            }
            // Remembered in view-local coordinates as the drag reference.
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
        } else if (event_action == 1) { //ACTION_UP
            // Release arms the transparency test for the next touch.
            this.pendingCheck = true;
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
        } else if (event_action == 2) { //ACTION_MOVE
            if (mFrParent != null)
                mFrParent.requestDisallowInterceptTouchEvent(true);
            int pointerCount = motionEvent.getPointerCount();
            // Only one-finger moves drag; moves with more fingers are left to pinch and rotation.
            if (pointerCount <= 1) {
                float moveX = motionEvent.getX();
                float moveY = motionEvent.getY();
                // The local delta is mapped through the view's matrix into parent coordinates.
                // lastTouch is not updated, because the view moves with the finger and keeps the
                // grab point at the same local spot.
                float[] delta = {moveX - this.lastTouchX, moveY - this.lastTouchY};
                touchedView.getMatrix().mapVectors(delta);
                float dX = delta[0];
                float dY = delta[1];
                this.dragDeltaY = dY;
                touchedView.setX(touchedView.getX() + dX);
                touchedView.setY(touchedView.getY() + this.dragDeltaY);
            }
        } else if (event_action == 6) { //ACTION_POINTER_UP
            // Bits 8 to 15 of the action hold the index of the lifted pointer; the other of
            // indices 0 and 1 becomes the reference, e.g. lifting index 1 anchors to index 0.
            int index = (65280 & motionEvent.getAction()) >> 8;
            int pointerIndex = index == 0 ? 1 : 0;
            this.lastTouchX = motionEvent.getX(pointerIndex);
            this.lastTouchY = motionEvent.getY(pointerIndex);
        }
        // Every event that reaches here is consumed.
        return true;
    }
}
