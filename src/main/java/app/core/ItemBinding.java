package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a settings row with an icon, a tick, a title and a subtitle.
 */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final ImageView selectionView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final int kind;

    public ItemBinding(ConstraintLayout root, ImageView iconView, ImageView selectionView, TextView titleView,
            TextView subtitleView, int kind) {
        this.root = root;
        this.iconView = iconView;
        this.selectionView = selectionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.kind = kind;
    }
}
