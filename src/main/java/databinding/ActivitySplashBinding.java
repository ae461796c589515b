package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Name under which SplashBindingAction builds the splash binding; it is the SplashBinding that
 * SplashActivity reads.
 */
public final class ActivitySplashBinding extends SplashBinding {
    public ActivitySplashBinding(ConstraintLayout root, TextView appTitle, ShapeableImageView imageView12, ShapeableImageView img1,
                                 LinearProgressIndicator linearProgressBar, TextView percentage, TextView subHeading) {
        super(root, appTitle, imageView12, img1, linearProgressBar, percentage, subHeading);
    }
}
