/*
 * Keeps the views of one plain onboarding page in final fields: the back, next and skip buttons,
 * the picture, the title and body texts, their scroll view and four layout guidelines. The
 * constructor only stores what it is given, so the caller must look up each view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the plain onboarding page (layout onboarding_page).
 */
public final class ActivityStudioPreviewBinding {
    public final ConstraintLayout root;
    public final TextView backButton;
    public final TextView nextButton;
    public final ImageView image;
    /**
     * The guidelines are stored but never read by this class. They are the layout's positioning
     * anchors.
     */
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView skipButton;

    /**
     * Parameters follow the field order. Back and next are TextViews, not Buttons, so callers must
     * treat them as text views.
     */
    public ActivityStudioPreviewBinding(ConstraintLayout root, TextView backButton, TextView nextButton, ImageView image,
                                        Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
                                        ScrollView scrollView, TextView titleText, TextView bodyText, TextView skipButton) {
        this.root = root;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.image = image;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.skipButton = skipButton;
    }
}
