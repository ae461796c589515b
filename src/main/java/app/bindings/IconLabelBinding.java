/*
 * Holds the banner row's root layout, icon and label so that code can reach them without lookups;
 * every field is set once in the constructor.
 */
package app.bindings;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the settings banner row (icon and label).
 */
public final class IconLabelBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView label;
    public final int kind;

    public IconLabelBinding(ConstraintLayout root, AppCompatImageView icon, TextView label, int kind) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.kind = kind;
    }
}
