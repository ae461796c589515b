// Stands for androidx.core.content.pm.ShortcutInfoCompat (androidx.core; its fields are private): d short label, e long label, f icon, c intents; real is the built ShortcutInfoCompat.
package b0;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

public class f_2 {
    public final Context context;
    public final String id;
    public Intent[] c;
    public CharSequence d;
    public CharSequence e;
    public IconCompat f;
    public ShortcutInfoCompat real;

    public f_2(Context context, String id) {
        this.context = context;
        this.id = id;
    }
}
