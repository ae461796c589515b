// Stands for androidx.media3.common.util.Util (media3-common): a is SDK_INT.
package N0;

import android.os.Build;

public final class B_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private B_2() {
    }
}
