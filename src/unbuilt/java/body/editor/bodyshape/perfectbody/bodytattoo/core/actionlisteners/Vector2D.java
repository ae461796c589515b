/*
 * Declares no members of its own, so it behaves exactly like an Android PointF.
 */
package body.editor.bodyshape.perfectbody.bodytattoo.core.actionlisteners;

import android.graphics.PointF;

public class Vector2D extends PointF {
}
