// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.support;

public final class SupportUtils {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(getTag(tag), message, error);
    }

    public static void logDebug(String tag, String format, Object arg) {
        android.util.Log.d(getTag(tag), String.format(format, arg));
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
    }
}
