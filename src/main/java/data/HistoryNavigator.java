package data;

/**
 * The colour swatches of the text tattoo's background, shadow and text colour lists.
 */
public final class HistoryNavigator {
    private HistoryNavigator() {
    }

    public static final String[] items = tools.HistoryNavigator.colors;
}
