// Stand-in for Firebase Remote Config: an in-memory config with no server; a value is the active one, else the app's default, else "".
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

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

import f6.k_2;
import g6.DefaultsCache;
import g6.e_2;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    protected final Context context;
    /** Runs the config's tasks; there is no I/O, so it runs them at once. */
    protected final Executor executor = z5.i_2.INSTANCE;
    /** The defaults the app sets. */
    protected final DefaultsCache defaults = new DefaultsCache();
    /** Values activated from a fetch; no server answers here, so this stays empty. */
    private final Map<String, String> activeValues = Collections.emptyMap();
    private long fetchTimeoutInSeconds = 60L;
    private long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

    protected FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The default app's config. */
    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(k_2.class).a();
    }

    /** With no server nothing new is fetched, so nothing is activated: the task completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    /** True for 1, true, t, yes, y or on (any case); false otherwise, and for a missing key. */
    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    /** Keeps the fetch timeout and the minimum fetch interval (no fetch happens here). */
    public void setConfigSettings(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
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
            g6.d_2 builder = e_2.c();
            builder.a = new JSONObject(values);
            return defaults.e(builder.a()).onSuccessTask(executor, container -> Tasks.forResult(null));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            return Tasks.forResult(null);
        }
    }
}
