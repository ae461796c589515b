/*
 * Wraps androidx's LocalBroadcastManager and forwards sendBroadcast to it, which returns whether
 * any registered receiver matched the intent.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * The app's local broadcast bus: androidx's LocalBroadcastManager, on which the listeners register.
 */
public final class LocalBroadcastManager {
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager bus;

    private LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager bus) {
        this.bus = bus;
    }

    /**
     * Each call builds a new wrapper, but around androidx's single per-process instance, so all
     * wrappers share the same receivers.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }

    public boolean sendBroadcast(Intent intent) {
        return bus.sendBroadcast(intent);
    }
}
