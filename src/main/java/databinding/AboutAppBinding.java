/*
 * Holds the about screen's views: inflate builds the layout and looks up each child by id, and
 * getRoot returns the layout's top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import body.editor.bodyshape.perfectbody.R;

/**
 * View binding of R.layout.activity_about_app: back button, the info area (opens the about
 * dialog), its label and the version text.
 */
public final class AboutAppBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ConstraintLayout infoLayout;
    public final TextView infoLabel;
    public final TextView versionText;

    public AboutAppBinding(ConstraintLayout root, ImageView backButton, ConstraintLayout infoLayout, TextView infoLabel,
            TextView versionText) {
        this.root = root;
        this.backButton = backButton;
        this.infoLayout = infoLayout;
        this.infoLabel = infoLabel;
        this.versionText = versionText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AboutAppBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout attributes are not applied and the
        // view is attached nowhere by this call.
        View view = inflater.inflate(R.layout.activity_about_app, null, false);
        // The layout's root must be a ConstraintLayout; findViewById returns null for an id the
        // layout lacks, leaving that field null.
        return new AboutAppBinding((ConstraintLayout) view, view.findViewById(R.id.about_back),
                view.findViewById(R.id.about_info), view.findViewById(R.id.about_info_label),
                view.findViewById(R.id.about_version));
    }
}
