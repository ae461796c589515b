// Stand-in for Firebase Analytics: events are written to the log only; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The event log that logEvent hands on to. */
    public final EventLog a = new EventLog();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zza(name, params);
    }

    public static final class EventLog {
        public void zza(String name, Bundle params) {
            Log.d("FirebaseAnalytics", "event " + name + (params != null ? " " + params : ""));
        }
    }
}
