// Stands for kotlin.jvm.internal.Intrinsics (kotlin-stdlib), under an invented package name; P is an outlined string concatenation.
package runtime;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** Joins prefix and suffix, suffix first in the arguments: P(".preferences_pb", name) is name + ".preferences_pb". */
    public static String P(String suffix, Object prefix) {
        return prefix + suffix;
    }
}
