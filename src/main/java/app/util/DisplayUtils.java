/*
 * Converts dp values to screen pixels using the display's density.
 */
package app.util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        // For example, 3 dp at density 1.5 gives 4.5, which rounds to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
