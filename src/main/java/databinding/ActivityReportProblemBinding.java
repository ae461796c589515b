package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import body.editor.bodyshape.perfectbody.R;

/**
 * View binding of R.layout.activity_report_problem: reason spinner, subject and message fields,
 * submit button and back button. etDeviceName, etFullName, etEmail and etProblem are the fields
 * of the older form that ClickDispatcher branch 1 reads; this layout has none of them.
 */
public final class ActivityReportProblemBinding {
    public final ConstraintLayout root;
    public final TextView btnSubmit;
    public final EditText editTextSubject;
    public final EditText editTextMessage;
    public final Spinner reason;
    public final View flGoBack;
    public EditText etDeviceName;
    public EditText etFullName;
    public EditText etEmail;
    public EditText etProblem;

    public ActivityReportProblemBinding(ConstraintLayout root, TextView btnSubmit, EditText editTextSubject,
            EditText editTextMessage, Spinner reason, View flGoBack) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.editTextSubject = editTextSubject;
        this.editTextMessage = editTextMessage;
        this.reason = reason;
        this.flGoBack = flGoBack;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityReportProblemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_report_problem, null, false);
        return new ActivityReportProblemBinding((ConstraintLayout) view, view.findViewById(R.id.report_submit),
                view.findViewById(R.id.report_subject), view.findViewById(R.id.report_message),
                view.findViewById(R.id.report_reason), view.findViewById(R.id.report_back));
    }
}
