// Stand-in for Firebase: the default app; it hands out the in-memory Remote Config component (f6.k_2).
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import f6.k_2;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Sets up the default app for the running application; later calls return it. With no manifest
     * provider here, each Firebase call that holds a Context (FirebaseAnalytics.getInstance) does
     * this. A new application (a new process, or a new test under Robolectric) gets a new app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's component of the given type, made on first use; null for a component this stand-in lacks. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null && type == k_2.class) {
            component = new k_2(applicationContext);
            components.put(type, component);
        }
        return (T) component;
    }
}
