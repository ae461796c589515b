package strings;

/**
 * Builds numbered history file names such as "tool_3.jpg".
 */
public final class FileNameBuilder {
    private FileNameBuilder() {
    }

    public static String build(String prefix, int number, String suffix) {
        return text.FileNameBuilder.build(prefix, number, suffix);
    }
}
