package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences that say whether the user is premium ("is_premium"); premium users get no promotion
 * notifications.
 */
public final class PremiumPrefs {
    public static PremiumPrefs instance;
    public final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        this.prefs = context.getSharedPreferences("premium_prefs", 0);
    }
}
