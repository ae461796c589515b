package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import body.editor.bodyshape.perfectbody.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the splash layout (activity_splash) that the splash screen uses. Built by
 * SplashBindingAction (as ActivitySplashBinding) from the looked-up views; the ad area is found in
 * the root.
 */
public class SplashBinding {
    public final ConstraintLayout root;
    public final TextView appTitle;
    /** The two cross-faded images (imageView12 and img1). */
    public final ShapeableImageView imageViewCenter;
    public final ShapeableImageView imageViewCenter2;
    public final LinearProgressIndicator progressBar;
    public final TextView percentage;
    /** The "please wait" line (subHeading). */
    public final TextView loadingText;
    public final FrameLayout adContainer;

    public SplashBinding(ConstraintLayout root, TextView appTitle, ShapeableImageView imageView12, ShapeableImageView img1,
                         LinearProgressIndicator linearProgressBar, TextView percentage, TextView subHeading) {
        this.root = root;
        this.appTitle = appTitle;
        this.imageViewCenter = imageView12;
        this.imageViewCenter2 = img1;
        this.progressBar = linearProgressBar;
        this.percentage = percentage;
        this.loadingText = subHeading;
        this.adContainer = root.findViewById(R.id.adContainer);
    }
}
