package app.history;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

import app.strokes.StrokeListener;

/**
 * Loads one history step file for the enhance tool; see history.HistoryNavigator.
 */
public final class HistoryNavigator {
    private HistoryNavigator() {
    }

    public static void restoreStep(int from, int to, EditorActivity activity, StrokeListener listener, String fileName) {
        history.HistoryNavigator.loadStep(from, to, activity, listener, fileName);
    }
}
