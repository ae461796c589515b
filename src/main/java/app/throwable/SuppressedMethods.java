/*
 * Looks up, once when the class is initialised, the public Throwable method addSuppressed that
 * takes a single Throwable, and keeps it in ADD_SUPPRESSED; the field is null when no such method
 * is found.
 */
package app.throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {

    public static final Method ADD_SUPPRESSED;

    static {
        Object found;
        Object paramType;
        // getMethods returns public methods including inherited ones, so the search is not limited
        // to methods that Throwable declares itself.
        Method[] declaredMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(declaredMethods);
        int length = declaredMethods.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                found = null;
                break;
            }
            Method candidate = declaredMethods[index];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // An addSuppressed overload with any other parameter count is treated as a
                // non-match rather than indexed into.
                if (parameterTypes.length == 1) {
                    paramType = parameterTypes[0];
                } else {
                    paramType = null;
                }
                if (Intrinsics.areEqual(paramType, Throwable.class)) {
                    found = candidate;
                    break;
                }
            }
            index++;
        }
        // Stays null when the loop ends without a match.
        ADD_SUPPRESSED = (Method) found;
        // getSuppressed is looked up as well, but the result is not kept
        int length2 = declaredMethods.length;
        int index2 = 0;
        while (true) {
            if (index2 >= length2) {
                break;
            }
            Method other = declaredMethods[index2];
            if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                break;
            }
            index2++;
        }
    }
}
