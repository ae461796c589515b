package common;

/**
 * Joins a directory and a file name for the editor's save.
 */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static String joinPath(String directory, String name) {
        return directory + name;
    }
}
