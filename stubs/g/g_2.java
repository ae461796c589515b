// Stands for androidx.appcompat.app.AlertController.AlertParams (appcompat; package-private there): a context, a title d and a message f.
package g;

import android.content.Context;

public class g_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;

    public g_2(Context context) {
        this.a = context;
    }
}
