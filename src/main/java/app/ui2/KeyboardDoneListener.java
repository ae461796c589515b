/*
 * Editor-action listener for the TattooTextActivity text field. On the keyboard's Next action it
 * hides the soft keyboard and clears focus from the field, and it leaves every other action to
 * default handling.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

public final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    public final TattooTextActivity activity;

    public KeyboardDoneListener(TattooTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Context context = this.activity;
        // Throws at once if no activity was given.
        context.getClass();
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            Log.e("TAG", "next line : ");
            InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
            handled = true;
        }
        // True only for Next, which marks the event as consumed. False lets the system apply its
        // usual action.
        return handled;
    }
}
