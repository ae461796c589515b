// Stand-in for Firebase Remote Config: the config settings builder (FirebaseRemoteConfigSettings.Builder).
package androidx.emoji2.text;

public final class w_2 {
    /** Fetch timeout, in seconds. */
    public long a = 60L;
    /** Minimum interval between fetches, in seconds. */
    public long b = 12L * 60L * 60L;

    public w_2() {
    }
}
