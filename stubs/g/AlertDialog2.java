// Stands for androidx.appcompat.app.AlertDialog (appcompat), as built by g.AlertDialogBuilder.
package g;

import android.content.Context;

public class AlertDialog2 extends l_2 {
    public AlertDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
