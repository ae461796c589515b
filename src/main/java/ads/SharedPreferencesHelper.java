package ads;

import android.content.Context;

/**
 * Name under which the splash screen reaches RemoteConfigStore: the same tattoo keys and the same
 * preferences file.
 */
public final class SharedPreferencesHelper {
    public static final String[] TATTOOS_ARRAY = RemoteConfigStore.tattooKeys;

    public static RemoteConfigStore getInstance() {
        return RemoteConfigStore.getInstance();
    }

    public static void putString2(Context context, String key, String value) {
        RemoteConfigStore.putString2(context, key, value);
    }
}
