package ads;

/**
 * Told by ScaleImage when a pinch or pan starts, so that the open tool can commit its pending
 * edit first. Each tool overrides the one method it knows.
 */
public interface ToolHost {
    default void onApply() {
    }

    default void onConfirm() {
    }

    default void onStrokeEnd() {
    }

    default void applyFilter() {
    }
}
