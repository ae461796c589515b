/*
 * Holds the studio preview screen's views as final fields, each set once by the constructor from
 * views that already exist. Callers read the fields directly, and getRoot returns the top
 * ConstraintLayout.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the studio preview screen (R.layout.activity_studio_preview).
 */
public final class ActivityStudioPreviewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatTextView compareLabel;
    public final AppCompatImageView ivCompareImage;
    public final AppCompatTextView infoText;
    public final ImageView imgResult;
    public final AppCompatTextView saveText;
    public final AppCompatTextView shareText;
    public final FrameLayout studioPreviewAdContainer;
    public final FrameLayout frameBanner;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Takes the views in field order and stores each one exactly as given. Nothing is checked for
     * null, so a missing view only shows up when a caller uses its field. Keep the parameter order
     * in step with the caller that builds this binding, since most parameters share a type and a
     * swap would still compile.
     */
    public ActivityStudioPreviewBinding(ConstraintLayout root, AppCompatImageView backButton, AppCompatTextView compareLabel,
            AppCompatImageView ivCompareImage, AppCompatTextView infoText, ImageView imgResult, AppCompatTextView saveText,
            AppCompatTextView shareText, FrameLayout studioPreviewAdContainer, FrameLayout frameBanner, Toolbar toolbar,
            TextView toolbarTitle) {
        this.root = root;
        this.backButton = backButton;
        this.compareLabel = compareLabel;
        this.ivCompareImage = ivCompareImage;
        this.infoText = infoText;
        this.imgResult = imgResult;
        this.saveText = saveText;
        this.shareText = shareText;
        this.studioPreviewAdContainer = studioPreviewAdContainer;
        this.frameBanner = frameBanner;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same root object that the constructor received; the binding keeps no other
     * state.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
