package viewbinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the screenshot picker (layout activity_customer_support_gallery): backBTN is the back button,
 * selectMedia the action text that returns the selection, rbSelected the image grid.
 */
public final class ActivityGalleryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final ConstraintLayout topBar;
    public final MaterialTextView actionText;
    public final RecyclerView mediaRecycler;
    public final TextView placeholder;

    public ActivityGalleryBinding(ConstraintLayout root, AppCompatImageView backBTN, ConstraintLayout cl2,
            MaterialTextView selectMedia, RecyclerView rbSelected, TextView placeholder) {
        this.root = root;
        this.backButton = backBTN;
        this.topBar = cl2;
        this.actionText = selectMedia;
        this.mediaRecycler = rbSelected;
        this.placeholder = placeholder;
    }
}
