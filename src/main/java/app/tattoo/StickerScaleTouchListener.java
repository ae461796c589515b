package app.tattoo;

import android.view.MotionEvent;
import android.view.View;
import body.editor.bodyshape.perfectbody.R;

/**
 * Drags a corner handle of a sticker: mode 0 (bottom-right) scales the sticker by the change of
 * the finger's distance from the sticker centre, mode 1 (bottom-left) turns it by the change of
 * the finger's angle around that centre.
 */
public final class StickerScaleTouchListener implements View.OnTouchListener {
    public final AdjustableSticker sticker;
    public final int mode;
    public float centerX;
    public float centerY;
    public float lastDistance;
    public double startAngle;
    public float startRotation;

    public StickerScaleTouchListener(AdjustableSticker sticker, int mode) {
        this.sticker = sticker;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AdjustableSticker sticker = this.sticker;
        if (sticker.getParent() != null) {
            sticker.getParent().requestDisallowInterceptTouchEvent(true);
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Scale and rotation pivot on the view centre, so the centre stays where layout put it.
                int[] location = new int[2];
                ((View) sticker.getParent()).getLocationOnScreen(location);
                centerX = location[0] + sticker.getX() + sticker.getWidth() / 2.0f;
                centerY = location[1] + sticker.getY() + sticker.getHeight() / 2.0f;
                lastDistance = distance(rawX, rawY);
                startAngle = angle(rawX, rawY);
                startRotation = sticker.getRotation();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode == 0) {
                    float distance = distance(rawX, rawY);
                    if (lastDistance > 0.0f && distance > 0.0f) {
                        scale(sticker, distance / lastDistance);
                    }
                    lastDistance = distance;
                } else {
                    sticker.setRotation((float) (startRotation + angle(rawX, rawY) - startAngle));
                    sticker.rotation = sticker.getRotation();
                }
                return true;
            }
            default:
                return true;
        }
    }

    public final float distance(float x, float y) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }

    public final double angle(float x, float y) {
        return Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /**
     * The same bounded step as a pinch: the step is refused when either side, less the margins,
     * would not exceed the minimum size, and the accumulated factor stays within [0, maxScale].
     */
    public static void scale(AdjustableSticker sticker, float factor) {
        float margins = sticker.context.getResources().getDimension(R.dimen.tattoo_sticker_margin) * 2.0f * factor;
        float minimum = sticker.context.getResources().getDimension(R.dimen.tattoo_sticker_min) * sticker.scaleFactor * factor;
        if (sticker.getWidth() * sticker.scaleFactor * factor - margins <= minimum
                || sticker.getHeight() * sticker.scaleFactor * factor - margins <= minimum) {
            return;
        }
        sticker.scaleFactor = Math.max(0.0f, Math.min(sticker.scaleFactor * factor, sticker.maxScale));
        sticker.setScaleX(sticker.scaleFactor / sticker.parentScale);
        sticker.setScaleY(sticker.scaleFactor / sticker.parentScale);
        sticker.invalidate();
        sticker.stickerView.setScaleFactor(sticker.scaleFactor);
        sticker.stickerView.setAnchorRadius(sticker.context.getResources().getDimension(R.dimen.tattoo_anchor_radius) / sticker.scaleFactor);
        sticker.rescaleMesh(sticker.stickerView, factor, sticker.scaleFactor, sticker.context);
    }
}
