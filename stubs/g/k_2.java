// Stands for androidx.appcompat.app.AlertDialog.Builder (appcompat); a holds the params, b/a set the positive/negative button, c shows.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class k_2 {
    public final g_2 a;
    public final int theme;
    public View view;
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

    public k_2 setView(View view) {
        this.view = view;
        return this;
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

    public l_2 create() {
        return apply(new l_2(a.a, theme));
    }

    public l_2 c() {
        l_2 dialog = create();
        dialog.show();
        return dialog;
    }

    /** What the real Builder's create() does with these params: cancelable by default. */
    protected <D extends l_2> D apply(D dialog) {
        if (a.d != null) {
            dialog.setTitle(a.d);
        }
        if (a.f != null) {
            dialog.setMessage(a.f);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
