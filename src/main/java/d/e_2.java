package d;

/**
 * String concatenation helper (an outlined StringBuilder chain).
 */
public final class e_2 {
    private e_2() {
    }

    public static String g(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
