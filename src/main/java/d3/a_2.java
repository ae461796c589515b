package d3;

/**
 * Merged static holder: Glide's argument check.
 */
public abstract class a_2 {

    /** Glide's Preconditions.checkNotNull: throws with the message when the argument is null. */
    public static <T> T g(T argument, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(argument, message);
    }
}
