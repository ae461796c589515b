// Stand-in for Firebase Remote Config: holds the default values the app puts in (ConfigCacheClient).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer container;

    /** Stores the container as the defaults and hands it back in a completed task. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The default value of key, or null. */
    public synchronized String get(String key) {
        if (container == null) {
            return null;
        }
        Object value = container.getConfigs().opt(key);
        return value != null ? value.toString() : null;
    }
}
