/*
 * Paints a moving gradient band across its bounds. updateShader builds a linear or radial gradient
 * sized from the ShimmerConfig in params. draw shifts that gradient by the animator's fraction and
 * tilts it by params.tilt. Starting and drawing do nothing until params, and for drawing a shader,
 * exist. A bounds change rebuilds the shader and tries to start the animator.
 */
package shimmer;

import math.AnimationMath;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {

  public ValueAnimator animator;
  public ShimmerConfig params;
  /** Invalidates this drawable on every animation frame. */
  public final AnimatorUpdater invalidateCallback = new AnimatorUpdater(this, 0);
  public final Paint paint = new Paint();
  public final Rect bounds = new Rect();
  public final Matrix matrix = new Matrix();

  public ShimmerDrawable() {
    paint.setAntiAlias(true);
  }

  /**
   * The animator starts only if it exists and is not yet running, params ask for autoStart, and a
   * callback is attached, so a detached drawable does not animate.
   */
  public void startAnimation() {
    if (animator == null || animator.isStarted()) {
      return;
    }

    if (params == null || !params.autoStart) {
      return;
    }

    if (getCallback() == null) {
      return;
    }

    animator.start();
  }

  @Override
  public void setAlpha(int alpha) {
    // No op.
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // No op.
  }

  @Override
  public int getOpacity() {
    // Returns translucent when the config is translucent or in alphaMode, and opaque otherwise,
    // including when params is null.
    return params != null && (params.translucent || params.alphaMode) ?
            PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
  }

  @Override
  public void draw(Canvas canvas) {
    if (params == null || paint.getShader() == null) {
      return;
    }

    float tiltTan = (float) Math.tan(Math.toRadians(params.tilt));
    Rect drawRect = bounds;

    // The sweep covers the box plus the extra reach from the tilt. For example, 200x100 bounds at
    // 20 degrees give tan ≈ 0.364, so 100 + 72.8 = 172.8 vertically and 200 + 36.4 = 236.4
    // horizontally.
    float translateHeight = drawRect.height() + tiltTan * drawRect.width();
    float translateWidth = drawRect.width() + tiltTan * drawRect.height();
    float dx = 0, dy = 0;
    float animatedValue = animator != null ? animator.getAnimatedFraction() : 0f;

    // Directions 1 and 3 move the band vertically with opposite range signs, and 2 or any other
    // value moves it horizontally. The unused offset stays 0.
    switch (params.direction) {
      case 1:
        dy = AnimationMath.interpolate(translateHeight, -translateHeight, animatedValue,-translateHeight);
        break;
      case 2:
        dx = AnimationMath.interpolate(-translateWidth, translateWidth, animatedValue,translateWidth);
        break;
      case 3:
        dy = AnimationMath.interpolate(-translateHeight, translateHeight, animatedValue,translateHeight);
        break;
      default:
        dx = AnimationMath.interpolate(translateWidth, -translateWidth, animatedValue,-translateWidth);
        break;
    }

    matrix.reset();
    // The matrix is rebuilt from identity on each frame: it rotates about the box centre first and
    // then translates.
    matrix.setRotate(params.tilt, drawRect.width() / 2f, drawRect.height() / 2f);
    matrix.postTranslate(dx, dy);
    paint.getShader().setLocalMatrix(matrix);
    canvas.drawRect(drawRect, paint);
  }

  @Override
  public void onBoundsChange(Rect pandaBounds) {
    super.onBoundsChange(pandaBounds);
    int width = pandaBounds.width();
    int height = pandaBounds.height();
    // Only the size is kept, so draw paints from the origin whatever the offset of the real
    // bounds.
    bounds.set(0, 0, width, height);

    updateShader();
    startAnimation();
  }

  public void updateShader() {
    Rect bounds = getBounds();
    int boundsWidth = bounds.width();
    int boundsHeight = bounds.height();

    if (boundsWidth == 0 || boundsHeight == 0) {
      return;
    }

    if (params == null) {
      return;
    }

    // A positive fixed size takes priority; otherwise the ratio scales the bounds, so a widthRatio
    // of 0.5 on 200 pixels gives 100.
    int width = params.fixedWidth > 0
            ? params.fixedWidth : Math.round(params.widthRatio * boundsWidth);
    int height = params.fixedHeight > 0
            ? params.fixedHeight : Math.round(params.heightRatio * boundsHeight);

    Shader shader;
    if (params.shape != 1) {
      // Directions 1 and 3 sweep vertically, the others horizontally
      boolean vertical = params.direction == 1 || params.direction == 3;
      float endX = vertical ? 0 : width;
      float endY = vertical ? height : 0;
      shader = new LinearGradient(0, 0, endX, endY, params.colors, params.positions, Shader.TileMode.CLAMP);
    } else {
      // The radius is the larger side divided by root two, so 200x100 gives about 141.4.
      float radius = (float) (Math.max(width, height) / Math.sqrt(2d));
      shader = new RadialGradient(width / 2f, height / 2f, radius, params.colors, params.positions, Shader.TileMode.CLAMP);
    }

    paint.setShader(shader);
  }
}
