/*
 * Concatenation helper; with no arguments the result is empty, and a null part appends as "null".
 */
package text;

public final class Strings {
    private Strings() {
    }

    /** The parts concatenated in order. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
