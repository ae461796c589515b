// Stands for androidx.appcompat.app.AlertDialog (appcompat), as built by g.k_2.
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class l_2 extends AlertDialog {
    public l_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
