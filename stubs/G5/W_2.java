// Stands for Kotlin's Intrinsics (kotlin-stdlib), as the minified name that the purchase and plan screens still call.
package G5;

import kotlin.jvm.internal.Intrinsics;

public final class W_2 {
    private W_2() {
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean f(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
