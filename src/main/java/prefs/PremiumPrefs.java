package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences where the start's subscription check stores the subscribed plan
 * ("SUBSCRIBED_ID", "//" for none); premium users get no promotion notifications.
 */
public final class PremiumPrefs {
    public static PremiumPrefs instance;
    public final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        this.prefs = context.getSharedPreferences("remote_config_preferences", 0);
    }
}
