/*
 * Serves two different text fields, chosen by which constructor is used, and the shared fields
 * change meaning with the mode. Mode 0 guards the tattoo text input. beforeTextChanged saves the
 * caret and the text. onTextChanged toggles the placeholder and undoes any edit that makes the
 * text longer than 30 characters or more than four lines. Mode 1 serves a TextInputLayout:
 * afterTextChanged updates the layout and tracks the EditText's line count.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import textfield.TextInputLayout;

public final class TattooTextWatcher implements TextWatcher {

    public final int mode;
    public final KeyEvent.Callback target;
    /**
     * In mode 0, the caret position saved before each edit; in mode 1, the last seen line count of
     * the EditText.
     */
    public int selectionStart;

    /**
     * In mode 0, the text saved before the edit or the last accepted text; in mode 1, the EditText
     * being watched.
     */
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
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.u(!textInputLayout.C0_3, false);

                if (textInputLayout.m) {
                    textInputLayout.n(editable);
                }

                if (textInputLayout.u) {
                    textInputLayout.v(editable);
                }


                int lineCount = ((EditText) previousText).getLineCount();
                int i = selectionStart;
                // When the line count drops, the minimum height is reset to the layout's v0 value.
                // The new count is stored whether it rose or fell, e.g. going from 3 lines to 2
                // resets the height and stores 2.
                if (lineCount != i) {
                    if (lineCount < i) {
                        EditText editText = (EditText) this.previousText;
                        int minimumHeight = editText.getMinimumHeight();
                        int minHeight = textInputLayout.v0;
                        if (minimumHeight != minHeight) {
                            ((EditText) previousText).setMinimumHeight(minHeight);
                        }
                    }
                    selectionStart = lineCount;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;

                // Saved before the edit is applied, so onTextChanged can roll back to exactly this
                // text and caret.
                this.selectionStart = tattooTextActivity.textInput.getSelectionStart();
                this.previousText = tattooTextActivity.textInput.getText().toString();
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
                // An empty field shows the placeholder; any other content hides it and marks
                // unsaved changes, even if the edit is undone below.
                if (charSequence.length() == 0) {
                    TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.placeholderView.setVisibility(View.VISIBLE);
                } else {

                    final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.placeholderView.setVisibility(View.GONE);
                    tattooTextActivity.hasUnsavedChanges = true;
                }

                // Edits past 30 characters are undone by restoring the saved text; e.g. typing a
                // 31st character puts back the 30-character text and shows a throttled toast.
                if (charSequence.length() > 30) {
                    TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    tattooTextActivity.textInput.setText((String) this.previousText);
                    // The caret is clamped to the restored length, e.g. a saved position of 12 on
                    // a 10-character text becomes 10.
                    int min = Math.min(this.selectionStart, ((String) this.previousText).length());
                    tattooTextActivity.textInput.setSelection(min);
                    AppUtils.showThrottledToast(tattooTextActivity, tattooTextActivity.getString(R.string.text_lenth_limit));
                } else {
                    final TattooTextActivity tattooTextActivity = (TattooTextActivity) this.target;
                    if (tattooTextActivity.textInput.getLineCount() > 4) {
                        tattooTextActivity.textInput.setText((String) this.previousText);
                        int min = Math.min(this.selectionStart, ((String) previousText).length());
                        tattooTextActivity.textInput.setSelection(min);
                        AppUtils.showThrottledToast(tattooTextActivity, tattooTextActivity.getString(R.string.text_line_limit));
                        return;
                    }
                    // Only an edit that passes both checks becomes the new text to roll back to.
                    this.previousText = charSequence.toString();
                }
            }
            default: {
                return;
            }
        }
    }


}
