// Stand-in for Firebase Cloud Messaging: the push registration made at app start; there is no push server, so it only logs.
// The minifier merged here a library-internal type too (the shared instance c and its constructor), which only the bundled
// library base app/buffer/ByteBufferCursor (nothing calls it) creates.
package I7;

import android.util.Log;

public final class x_2 {
    public static x_2 c;

    private x_2() {
    }

    public x_2(int kind) {
    }

    public static void G() {
        Log.d("FirebaseMessaging", "push registration skipped: no messaging server");
    }
}
