package app.ui2;

/**
 * Told when the user sends a five-star rating from RatingDialog.
 */
public interface RatingCallback {
    void onRated();
}
