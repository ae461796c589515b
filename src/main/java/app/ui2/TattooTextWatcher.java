package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Mode 0 enforces the tattoo text limits. Mode 1 keeps a TextInputLayout in step with its
 * EditText. The fields change meaning by mode: in mode 0 they hold the caret and the last accepted
 * text; in mode 1 they hold the last line count and the EditText.
 */
public final class TattooTextWatcher implements TextWatcher {

    public final int mode;
    public final KeyEvent.Callback target;
    public int selectionStart;

    public Object previousText;

    public TattooTextWatcher(TattooTextActivity tattooTextActivity) {
        this.mode = 0;
        this.target = tattooTextActivity;
        this.selectionStart = 0;
        this.previousText = "";
    }

    public TattooTextWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.mode = 1;
        this.target = (KeyEvent.Callback) textInputLayout;
        this.previousText = editText;
        this.selectionStart = editText.getLineCount();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {

                return;
            }
            default: {
                // Mode 1 is the text field watcher of a material TextInputLayout, whose state
                // it would update through that class's private members; nothing builds it here.
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;

                // The caret and text are saved before every edit so that a rejected edit can be
                // rolled back. Case 0 then falls into default, which only returns.
                this.selectionStart = tattooTextActivity.editText.getSelectionStart();
                this.previousText = tattooTextActivity.editText.getText().toString();
            }
            default: {
                return;
            }
        }



    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                // Empty text shows the placeholder. Any non-empty text marks the text as edited,
                // and clearing it later does not unset that flag.
                if (charSequence.length() == 0) {
                    TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.placeholderView.setVisibility(View.VISIBLE);
                } else {

                    final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.placeholderView.setVisibility(View.GONE);
                    tattooTextActivity.hasUnsavedChanges = true;
                }

                // Limit is 30 characters, then 4 lines. An edit over either limit restores the
                // previous text. The caret is clamped to that text's length, e.g. caret 12 on a
                // 10-character text lands at 10.
                if (charSequence.length() > 30) {
                    TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.editText.setText((String) this.previousText);
                    int min = Math.min(this.selectionStart, ((String) this.previousText).length());
                    tattooTextActivity.editText.setSelection(min);
                    AppUtils.showThrottledToast(tattooTextActivity, tattooTextActivity.getString(R.string.text_lenth_limit));
                } else {
                    final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    // getLineCount counts laid-out lines, so wrapping caused by the field's width
                    // counts as well as newlines.
                    if (tattooTextActivity.editText.getLineCount() > 4) {
                        tattooTextActivity.editText.setText((String) this.previousText);
                        int min = Math.min(this.selectionStart, ((String) previousText).length());
                        tattooTextActivity.editText.setSelection(min);
                        AppUtils.showThrottledToast(tattooTextActivity, tattooTextActivity.getString(R.string.text_line_limit));
                        return;
                    }
                    // Only text that passes both limits becomes the rollback point.
                    this.previousText = charSequence.toString();
                }
            }
            default: {
                return;
            }
        }
    }


}
