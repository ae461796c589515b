/*
 * Applies a pinch measured by a PinchTracker to the sticker held by a StickerTouchListener.
 * onScale turns the tracker's two pointer vectors into a ratio. It drops the step if the sticker
 * would shrink to its minimum size. Otherwise it multiplies the sticker's accumulated scale,
 * clamps it, and pushes it to the view, its inner sticker view and its mesh.
 */
package gesture;

import app.tattoo.AdjustableSticker;
import body.editor.bodyshape.perfectbody.R;

public final class PinchScaleListener extends PinchListener {

    /**
     * Supplies stickerBase; nothing is scaled while it is null.
     */
    public final StickerTouchListener handler;

    public PinchScaleListener(StickerTouchListener listener) {
        this.handler = listener;
    }

    @Override
    public final void onScale(PinchTracker detector) {
        // -1 marks values not yet computed since the last updateScaleState, so the ratio is worked
        // out once per event and then cached. The ratio is the current length of the
        // primary-to-secondary vector over its length in the start event; e.g. 100 px at the start
        // and 150 px now give 1.5.
        if (detector.scaleFactor == -1.0f) {
            if (detector.currentSpan == -1.0f) {
                float dx = detector.focusDeltaX;
                float dy = detector.focusDeltaY;
                detector.currentSpan = (float) Math.sqrt((dy * dy) + (dx * dx));
            }
            float span = detector.currentSpan;
            if (detector.startSpan == -1.0f) {
                float startDx = detector.spanDeltaX;
                float startDy = detector.spanDeltaY;
                detector.startSpan = (float) Math.sqrt((startDy * startDy) + (startDx * startDx));
            }
            detector.scaleFactor = span / detector.startSpan;
        }
        float scale = detector.scaleFactor;
        if (this.handler.stickerBase != null) {
            AdjustableSticker sticker_view = (AdjustableSticker) this.handler.stickerBase;
            float dimension = (sticker_view.context.getResources().getDimension(R.dimen.tattoo_sticker_margin) * 2.0f) * scale;
            float height = ((sticker_view.getHeight() * sticker_view.scaleFactor) * scale) - dimension;
            // Both width and height, less twice the margin, must stay above the minimum size at
            // the new scale; if either fails, the step is dropped and the scale stays unchanged.
            if (!(((sticker_view.getWidth() * sticker_view.scaleFactor) * scale) - dimension > sticker_view.context.getResources().getDimension(R.dimen.tattoo_sticker_min) * sticker_view.scaleFactor * scale) || !(height > sticker_view.context.getResources().getDimension(R.dimen.tattoo_sticker_min) * sticker_view.scaleFactor * scale)) {
                return;
            }
            float newScale = sticker_view.scaleFactor * scale;
            sticker_view.scaleFactor = newScale;
            // Example: accumulated 1.2 and ratio 1.5 give 1.8, cut to maxScale if that is lower;
            // the view's own scale is this value divided by parentScale.
            sticker_view.scaleFactor = Math.max(0.0f, Math.min(newScale, sticker_view.maxScale));
            sticker_view.setScaleX(sticker_view.scaleFactor / sticker_view.parentScale);
            sticker_view.setScaleY(sticker_view.scaleFactor / sticker_view.parentScale);
            sticker_view.invalidate();
            sticker_view.stickerView.setScaleFactor(sticker_view.scaleFactor);
            // The anchor radius is divided by the accumulated scale, so at scale 2 it is half the
            // dimension value.
            sticker_view.stickerView.setAnchorRadius(sticker_view.context.getResources().getDimension(R.dimen.tattoo_anchor_radius) / sticker_view.scaleFactor);
            sticker_view.rescaleMesh(sticker_view.stickerView, scale, sticker_view.scaleFactor, sticker_view.context);
        }
    }

}
