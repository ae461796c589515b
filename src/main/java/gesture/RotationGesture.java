/*
 * Holds the state of a two-finger rotation, which StickerTouchListener fills and reads, and maps a
 * pointer position into screen coordinates.
 */
package gesture;

import gallery.GalleryHost;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class RotationGesture {

    public GalleryHost owner;
    public PointF startPoint, endPoint;

    public int firstPointerId, secondPointerId;
    public float initialRotation;

    /**
     * Converts the point to polar form, adds the view's rotation to its angle, converts back and
     * adds the view's screen position; e.g. (10, 0) on a view rotated 90 degrees becomes (0, 10)
     * plus that position.
     */
    public static void toRotatedPosition(View view, MotionEvent motionEvent, int pointerId, PointF pointF) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        float x = motionEvent.getX(pointerId);
        float y = motionEvent.getY(pointerId);
        double rotation = Math.toDegrees(Math.atan2(y, x)) + view.getRotation();
        double length = PointF.length(x, y);
        float cos = (float) (Math.cos(Math.toRadians(rotation)) * length);
        float sin = (float) (length * Math.sin(Math.toRadians(rotation)));
        pointF.set(cos + location[0], sin + location[1]);
    }
}
