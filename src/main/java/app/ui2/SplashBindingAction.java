/*
 * Supplies the splash screen's view binding and its subscription-check outcomes as one no-argument
 * function, chosen by type. Type 0 inflates the splash layout, checks that each required child
 * exists, and builds the binding. Type 1 records an existing subscription, and any other type
 * records none. Both subscription paths set the global ads flag and write an IS_RESTORE value
 * through RemoteConfigStore.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.RemoteConfigStore;

import purchase.PurchaseState;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.ActivitySplashBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashBindingAction extends Lambda implements Function0 {
    /**
     * 0 builds the binding, 1 handles an active subscription, and any other value handles no
     * subscription.
     */
    public final int type;
    public final SplashActivity activity;

    public SplashBindingAction(SplashActivity splashActivity, int i) {
        super(0);
        this.type = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                // Inflated with no parent. The root is later cast to ConstraintLayout and used as
                // the binding's root.
                View inflate = splashActivity.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
                // i2 is set before each lookup so that, on failure, it holds the id that was not
                // found.
                int i2 = R.id.appTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appTitle);
                if (textView != null) {
                    i2 = R.id.bgImage;
                    // bgImage, img2, slogan and title must exist, but they are only checked and
                    // not kept in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.bgImage)) != null) {
                        i2 = R.id.imageView12;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imageView12);
                        if (shapeableImageView != null) {
                            i2 = R.id.img1;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img1);
                            if (shapeableImageView2 != null) {
                                i2 = R.id.img2;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img2)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    i2 = R.id.linearProgressBar;
                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.linearProgressBar);
                                    if (linearProgressIndicator != null) {
                                        i2 = R.id.percentage;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.percentage);
                                        if (textView2 != null) {
                                            i2 = R.id.slogan;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.slogan)) != null) {
                                                i2 = R.id.subHeading;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subHeading);
                                                if (textView3 != null) {
                                                    i2 = R.id.title;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                                                        // Reached only when every checked child was found.
                                                        return new ActivitySplashBinding(constraintLayout, textView, shapeableImageView, shapeableImageView2, linearProgressIndicator, textView2, textView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if percentage is absent, i2 equals R.id.percentage and the
                // exception message names that resource.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Both non-zero types return Unit. performAction does the work for each.
            case 1:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        int i = this.type;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 1:
                Log.d("TAG", "checkSubscriptionApp: onAlreadySubscribed");
                // Static flag, so the change is seen everywhere that reads PurchaseState.
                PurchaseState.adsEnabled = false;
                RemoteConfigStore.getInstance().getClass();
                // Writes the marker "IS_RESTORE" as the value. The no-subscription path below
                // overwrites it.
                RemoteConfigStore.putString2(splashActivity, "IS_RESTORE", "IS_RESTORE");
                return;
            default:
                Log.d("TAG", "checkSubscriptionApp: onNoSubscription");
                PurchaseState.adsEnabled = true;
                RemoteConfigStore.getInstance().getClass();
                // Replaces any marker left by an earlier subscribed result.
                RemoteConfigStore.putString2(splashActivity, "IS_RESTORE", "");
                return;
        }
    }
}
