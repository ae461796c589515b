package app.remoteconfig;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad unit ids by placement key. A value stored by RemoteConfigFetcher in the
 * remote_config_preferences file wins over the built-in default; a value starting with "//" means
 * that placement shows no ad.
 */
public final class RemoteConfigDefaults {
    /**
     * Built-in ad unit per placement (Google's public sample units), used until Remote Config has
     * stored one.
     */
    public static final Map<String, String> defaults = new HashMap<>();
    /** The network state the splash screen last saw. */
    public static boolean internetAvailable;
    /** Cleared when a config fetch is cancelled; every placement then reads as off. */
    public static boolean adsAllowed = true;

    static {
        String interstitial = "ca-app-pub-3940256099942544/1033173712";
        String nativeAd = "ca-app-pub-3940256099942544/2247696110";
        String banner = "ca-app-pub-3940256099942544/6300978111";
        for (String key : new String[]{"INTERSTITIAL_SPLASH", "INTERSTITIAL_HOME_ACTIVITY", "INTERSTITIAL_EXIT_ACTIVITY",
                "INTERSTITIAL_FIRST_HELP", "INTERSTITIAL_SETTING_HELP", "INTERSTITIAL_PREMIUM_ACTIVITY",
                "INTERSTITIAL_SETTING_ACTIVITY", "INTERSTITIAL_SETTING_LANGUAGE", "INTERSTITIAL_EDITOR_ACTIVITY",
                "INTERSTITIAL_MY_STUDIO_ACTIVITY", "INTERSTITIAL_STUDIO_PREVIEW_ACTIVITY"}) {
            defaults.put(key, interstitial);
        }
        for (String key : new String[]{"NATIVE_HOME", "NATIVE_EXIT", "NATIVE_ON_BOARDING", "NATIVE_SKIN_TOOl",
                "NATIVE_FIRST_LANGUAGE", "NATIVE_SETTING_LANGUAGE", "NATIVE_SETTING", "NATIVE_FAQS",
                "NATIVE_GALLERY", "NATIVE_MY_STUDIO", "NATIVE_COMPARE_PREVIEW"}) {
            defaults.put(key, nativeAd);
        }
        defaults.put("BANNER_EDITOR", banner);
        defaults.put("BANNER_TATTOO_TEXT", banner);
        defaults.put("REWARDED_MAIN", "ca-app-pub-3940256099942544/5224354917");
        defaults.put("REWARDED_INTERSTITIAL_MAIN", "ca-app-pub-3940256099942544/5354046379");
        defaults.put("APP_OPEN", "ca-app-pub-3940256099942544/9257395921");
    }

    /** The ad unit for a placement; never null ("" when the key is unknown). */
    public static String getAdUnitId(Context context, String key) {
        if (!adsAllowed) {
            return "//";
        }
        String value = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getString(key, defaults.get(key));
        return value != null ? value : "";
    }

    public static String resolveAdUnitId(Activity activity, String key) {
        return getAdUnitId(activity, key);
    }

    public static String getValue(Context context, String key) {
        return getAdUnitId(context, key);
    }

    public static void setInternetState(Context context, boolean available) {
        internetAvailable = available;
    }

    public static void setAdsEnabled(Activity activity, boolean enabled) {
        adsAllowed = enabled;
    }
}
