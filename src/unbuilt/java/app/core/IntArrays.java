/*
 * Static helpers over nonzero int ids and a fixed one-to-nine sequence.
 */
package app.core;

public abstract class IntArrays {
    public static final int[] DEFAULT_SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static boolean isEqualNonNull(int imageId, int other) {
        if (imageId != 0) {
            return imageId == other;
        } else {
            throw null;
        }
    }

    public static void throwCast(ObservableBase obj) {
        throw new ClassCastException();
    }

    /**
     * Requires a nonzero id, so 5 returns 4; zero throws NullPointerException.
     */
    public static int decrementChecked(int imageId) {
        if (imageId != 0) {
            return imageId - 1;
        } else {
            throw null;
        }
    }

    /**
     * copyPrefix(3) returns {1, 2, 3}; a length above 9 makes arraycopy throw.
     */
    public static int[] copyPrefix(int length) {
        int[] newArray = new int[length];
        System.arraycopy(DEFAULT_SEQUENCE, 0, newArray, 0, length);
        return newArray;
    }
}
