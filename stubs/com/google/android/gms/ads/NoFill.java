// Stand-in for Google Mobile Ads: no ad ever fills, so every load reports this failure on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    /** The code the ad service gives when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /** Posts the "no fill" failure to the callback, so it never runs inside the load call. */
    public static void report(AdLoadCallback<?> callback) {
        post(() -> callback.onAdFailedToLoad(error()));
    }

    /** Posts the "no fill" failure to the listener of a banner or native loader. */
    public static void report(AdListener listener) {
        if (listener != null) {
            post(() -> listener.onAdFailedToLoad(error()));
        }
    }

    static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
