package helpers;

/**
 * A progress dialog that a delayed task closes.
 */
public interface ProgressHelper {
    void hide();

    default void dismiss() {
        hide();
    }
}
