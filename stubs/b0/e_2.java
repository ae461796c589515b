// Stands for androidx.core.content.pm.ShortcutInfoCompat.Builder (androidx.core): c is the info being built, a() builds it.
package b0;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;

public class e_2 {
    public final f_2 c;

    public e_2(Context context, String id) {
        this.c = new f_2(context, id);
    }

    public f_2 a() {
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(c.context, c.id).setShortLabel(c.d).setIntents(c.c);
        if (c.e != null) {
            builder.setLongLabel(c.e);
        }
        if (c.f != null) {
            builder.setIcon(c.f);
        }
        c.real = builder.build();
        return c;
    }
}
