// Stand-in for Firebase Remote Config: the fetch handler's back-off steps, in minutes (ConfigFetchHandler).
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    /** Minutes to wait after each further failed fetch; no fetch happens here. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    private ConfigFetchHandler() {
    }
}
