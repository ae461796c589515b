// Stand-in for the settings popup of media3-ui's player control view, whose adapters (OptionAdapter kind 0, BaseListAdapter) the app bundles but never shows: the player, the popup, its subtitle labels and the chosen speed.
package app.ui;

import android.app.Dialog;
import android.content.Context;

public class OptionsDialog {
    public final Context context;
    public final Dialog dialog;
    public final Settings settings = new Settings();
    public K0.Y_2 permissionChecker;
    public float playbackSpeed = 1f;

    public OptionsDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
    }

    public Context getContext() {
        return context;
    }

    /** The speed row picked in the popup. */
    public static void applyValue(OptionsDialog dialog, float value) {
        dialog.playbackSpeed = value;
    }

    /** Labels of the settings rows: [0] speed, [1] subtitles. */
    public static final class Settings {
        public final String[] subtitles = new String[2];
    }
}
