/*
 * Keeps the feedback screen's character counter in step with the text. Each change marks the
 * screen as acted on and writes the current length next to a fixed 40.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    public final CustomerSupportActivity activity;

    public FeedbackTextWatcher(CustomerSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CustomerSupportActivity customerSupportActivity = this.activity;
        // Set on every change, including deletions and replacements, not only when text is added.
        customerSupportActivity.actionTaken = true;
        // Null text counts as 0. For example, 12 characters show "12 (40)".
        int length = s != null ? s.length() : 0;
        TextView textView = customerSupportActivity.feedbackLengthView;
        if (textView != null) {
            textView.setText(length + " (40)");
        } else {
            // Reached when the counter view was never assigned. This Kotlin helper throws, so the
            // throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("feedbackLength");
            throw null;
        }
    }
}
