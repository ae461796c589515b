// Compile stand-in for Material's TextInputLayout as the mode-1 branch of app/ui2/TattooTextWatcher.java uses it (the minified label, counter and placeholder updates and state, private in the served class); no app code builds that mode.
package textfield;

import android.content.Context;
import android.text.Editable;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public boolean C0_3;
    public boolean m;
    public boolean u;
    public int v0;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void u(boolean animate, boolean force) {
    }

    public void n(Editable text) {
    }

    public void v(Editable text) {
    }
}
