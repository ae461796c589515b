package app.utils;

/**
 * A step the compiler factored out of the app's data-class hashCode methods.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** One step of a data-class hash: (hash + the string's hash) times the multiplier. */
    public static int hashStep(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
