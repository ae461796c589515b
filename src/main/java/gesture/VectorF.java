package gesture;

import android.graphics.PointF;

/**
 * A PointF that is used as a 2D vector.
 */
public final class VectorF extends PointF {}
