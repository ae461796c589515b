package gesture;

/**
 * Receives the scale steps that a PinchTracker measures; PinchScaleListener applies them to the
 * sticker.
 */
public abstract class PinchListener {

    public void onScale(PinchTracker detector) {
    }
}
