// Stand-in for Firebase Remote Config: the fetch handler's back-off steps, in minutes.
package g6;

public final class h_2 {
    /** Minutes to wait after each further failed fetch; no fetch happens here. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    private h_2() {
    }
}
