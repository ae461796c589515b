// Stands for androidx.core.content.pm.ShortcutManagerCompat (androidx.core).
package b0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public final class h_2 {
    private h_2() {
    }

    public static boolean G(Context context, List shortcuts) {
        List<ShortcutInfoCompat> real = new ArrayList<>();
        for (Object shortcut : shortcuts) {
            // Each f_2 yields the ShortcutInfoCompat that e_2.a() stored; other items are cast
            // directly.
            real.add(shortcut instanceof f_2 ? ((f_2) shortcut).real : (ShortcutInfoCompat) shortcut);
        }
        return ShortcutManagerCompat.setDynamicShortcuts(context, real);
    }
}
