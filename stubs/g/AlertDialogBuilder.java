// Stands for androidx.appcompat.app.AlertDialog.Builder (appcompat).
package g;

import android.content.Context;

public class AlertDialogBuilder extends k_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog2 create() {
        return apply(new AlertDialog2(a.a, theme));
    }
}
