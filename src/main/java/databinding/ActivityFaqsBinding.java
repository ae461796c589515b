/*
 * Holds the FAQ screen's views in final fields that the constructor sets once: the top-level
 * layout, the back button, the question list and the ad area wrapped in a LayoutHolder. getRoot
 * returns the layout that was passed in as root.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.LayoutHolder;

/**
 * View binding of the FAQ screen (layout activity_faqs).
 */
public final class ActivityFaqsBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final LayoutHolder nativeAdFrame;

    public ActivityFaqsBinding(ConstraintLayout root, ImageView backButton, RecyclerView recyclerView,
            LayoutHolder nativeAdFrame) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.nativeAdFrame = nativeAdFrame;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
