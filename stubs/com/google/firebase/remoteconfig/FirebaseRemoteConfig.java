// Stand-in for Firebase Remote Config: an in-memory config with no server; a value is the active one, else the app's default, else "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** The application context. */
    public final Context context;
    /** Runs the config's tasks; there is no I/O, so it runs them at once. */
    public final Executor executor = FirebaseExecutors.directExecutor();
    /** The defaults the app sets. */
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    /** Values activated from a fetch; no server answers here, so this stays empty. */
    private final Map<String, String> activeValues = Collections.emptyMap();
    private long fetchTimeoutInSeconds = 60L;
    private long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The default app's config. */
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }

    /** With no server nothing new is fetched, so nothing is activated: the task completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        if (value == null) {
            value = defaultConfigsCache.get(key);
        }
        return value != null ? value : "";
    }

    /** True for 1, true, t, yes, y or on (any case); false otherwise, and for a missing key. */
    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    /** The task of setConfigSettingsAsync: keeps the fetch timeout and the minimum fetch interval (no fetch happens here). */
    public void setConfigSettings(FirebaseRemoteConfigSettings.Builder settings) {
        this.fetchTimeoutInSeconds = settings.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
    }

    /** Sets the defaults from an XML resource of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            builder.builderConfigsJson = new JSONObject(values);
            return defaultConfigsCache.put(builder.build()).onSuccessTask(executor, container -> Tasks.forResult(null));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            return Tasks.forResult(null);
        }
    }
}
