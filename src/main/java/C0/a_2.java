package C0;

/**
 * Helpers the compiler factored out of the app's data classes.
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a data-class hash: (hash + the string's hash) times the multiplier. */
    public static int m(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String r(String first, String second) {
        return first + second;
    }
}
