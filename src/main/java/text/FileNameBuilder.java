package text;

/**
 * Builds numbered history file names such as "tool_3.png".
 */
public final class FileNameBuilder {
    private FileNameBuilder() {
    }

    public static String build(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String join(String prefix, int number, String suffix) {
        return build(prefix, number, suffix);
    }
}
