package animation;

/**
 * Path helper of the studio screen.
 */
public final class AnimationMath {
    private AnimationMath() {
    }

    /** Joins a folder path and a name that starts with "/", as in "/Body Shape". */
    public static String joinPath(String dir, String name) {
        return dir + name;
    }
}
