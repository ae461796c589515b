// Stands for androidx.appcompat.app.AlertDialog.Builder (appcompat), kept because its callers set the builder's
// params (private in the real Builder) through a; b/a set the positive/negative button, c shows. create() hands
// everything on to a real Builder.
package g;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class k_2 {
    public final g_2 a;
    public final int theme;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public k_2(Context context) {
        this(context, 0);
    }

    public k_2(Context context, int themeResId) {
        this.a = new g_2(context);
        this.theme = themeResId;
    }

    public k_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public k_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a, theme);
        if (a.d != null) {
            builder.setTitle(a.d);
        }
        if (a.f != null) {
            builder.setMessage(a.f);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    public AlertDialog c() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
