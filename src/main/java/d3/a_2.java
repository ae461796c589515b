package d3;

/**
 * Merged static holder: the purchase state (as a subclass of purchase.PurchaseState, so its static
 * fields are the same fields) and Glide's argument check.
 */
public abstract class a_2 extends purchase.PurchaseState {

    /** Glide's Preconditions.checkNotNull: throws with the message when the argument is null. */
    public static <T> T g(T argument, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(argument, message);
    }
}
