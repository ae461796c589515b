/*
 * Holds a fixed list of tattoo category keys, a lazily created shared instance and two static
 * helpers that write a boolean or a string into the private remote_config_preferences file.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the tattoo remote config keys and stores values in SharedPreferences.
 */
public final class RemoteConfigStore {
    /**
     * Fourteen key names. The class has no instance fields, so callers reach these statically.
     */
    public static final String[] tattooKeys = {
            "KEY_ABSTRACT_TATTOOS", "KEY_ANIMAL_TATTOOS", "KEY_AQUA_TATTOOS", "KEY_BIRD_TATTOOS",
            "KEY_BODY_TATTOOS", "KEY_BUTTERFLY_TATTOOS", "KEY_DRAGON_TATTOOS", "KEY_EYE_TATTOOS",
            "KEY_FACE_TATTOOS", "KEY_FLOWER_TATTOOS", "KEY_HEART_TATTOOS", "KEY_ITEM_TATTOOS",
            "KEY_SKULL_TATTOOS", "KEY_ABS_TATTOOS"
    };

    public static RemoteConfigStore instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized RemoteConfigStore getInstance() {
        if (instance == null) {
            instance = new RemoteConfigStore();
        }
        return instance;
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        // apply() writes to disk asynchronously, but reads right
        // after already see the new value.
        SharedPreferences.Editor edit = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value).apply();
    }

    /**
     * Uses the same file and mode as putBoolean2, so both kinds of value share one preferences
     * store.
     */
    public static void putString2(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
        edit.putString(key, value).apply();
    }
}
