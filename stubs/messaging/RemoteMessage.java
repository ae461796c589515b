// Stand-in for Firebase Cloud Messaging: a push message; MessagingService reads its raw bundle and caches its data map.
package messaging;

import android.os.Bundle;

import collection.DataMap;

public final class RemoteMessage {
    /** The raw extras of the push intent. */
    public final Bundle bundle;
    /** The message's data, built from bundle on first use. */
    public DataMap data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
