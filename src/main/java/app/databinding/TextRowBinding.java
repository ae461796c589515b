package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a text-only settings row: kind 1 is a section header, kind 0 the footer.
 */
public final class TextRowBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final int kind;

    public TextRowBinding(ConstraintLayout root, TextView label, int kind) {
        this.root = root;
        this.label = label;
        this.kind = kind;
    }
}
