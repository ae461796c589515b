/*
 * Keeps the views of an onboarding page that has a native ad slot: navigation buttons, picture,
 * texts and the FrameLayout that receives the ad. An int variant records which of two layouts the
 * views came from.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an onboarding page with a native ad (layouts onboarding_page_native and onboarding_page_skin); variant tells
 * the two layouts apart.
 */
public final class NativeOnBoardingBinding {
    public final ConstraintLayout root;
    public final TextView backButton;
    public final TextView nextButton;
    public final ImageView image;
    /**
     * The container that the ad view is placed into. It is a FrameLayout, not a LayoutHolder as on
     * the settings and language screens.
     */
    public final FrameLayout adContainer;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView skipButton;
    /**
     * Stored exactly as passed. Code that reads it must agree with the caller on which value means
     * which layout.
     */
    public final int variant;

    public NativeOnBoardingBinding(ConstraintLayout root, TextView backButton, TextView nextButton, ImageView image,
                                   FrameLayout adContainer, TextView titleText, TextView bodyText, TextView skipButton, int variant) {
        this.root = root;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.image = image;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.skipButton = skipButton;
        this.variant = variant;
    }
}
