// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.playerutil;

public final class MediaUtil {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
