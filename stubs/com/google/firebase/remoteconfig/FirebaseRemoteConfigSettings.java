// Stand-in for Firebase Remote Config: the config settings (FirebaseRemoteConfigSettings) and their builder, which the app hands on as the settings.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        /** Fetch timeout, in seconds. */
        public long fetchTimeoutInSeconds = 60L;
        /** Minimum interval between fetches, in seconds. */
        public long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

        public Builder() {
        }
    }
}
