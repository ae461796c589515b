// Stand-in for Firebase Cloud Messaging: the push registration made at app start; there is no push server, so it only logs.
package I7;

import android.util.Log;

public final class x_2 {
    private x_2() {
    }

    public static void G() {
        Log.d("FirebaseMessaging", "push registration skipped: no messaging server");
    }
}
