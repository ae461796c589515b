/*
 * Holds the settings screen's views in final fields that the constructor sets once: the layout,
 * the back button, the ad holder and the list. getRoot returns the layout passed in as root.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.LayoutHolder;

/**
 * View binding of R.layout.activity_settings.
 */
public final class ActivitySettingsBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LayoutHolder nativeAdFrame;
    public final RecyclerView recyclerView;

    /**
     * The ad holder comes before the list here, the reverse of the FAQ binding's parameter order.
     */
    public ActivitySettingsBinding(ConstraintLayout root, ImageView backButton, LayoutHolder nativeAdFrame,
            RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.nativeAdFrame = nativeAdFrame;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
