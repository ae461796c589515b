package tools;

import android.content.Context;

import stroke.StrokeListener;

/**
 * The tattoo tool's colour palette and its history step loader.
 */
public final class HistoryNavigator {
    private HistoryNavigator() {
    }

    /** Swatches of the sticker colour list, each a "#RRGGBB" string. */
    public static final String[] colors = {
            "#FFFFFF", "#C6CDE0", "#9E9E9E", "#616161", "#000000", "#3E2723",
            "#795548", "#A1887F", "#FFCCBC", "#FF8A65", "#F4511E", "#D50000",
            "#C2185B", "#F06292", "#8E24AA", "#7641B6", "#4149B6", "#1E88E5",
            "#4FC3F7", "#00ACC1", "#00897B", "#27C886", "#43A047", "#9CCC65",
            "#FFEB3B", "#FFB300", "#FDAB52", "#FB8C00"
    };

    /** Loads fileName from the files dir off the main thread, then calls listener.onBitmapReady. */
    public static void navigate(int from, int to, Context context, StrokeListener listener, String fileName) {
        history.HistoryNavigator.loadStep(from, to, context, listener, fileName);
    }
}
