/*
 * Builds, on demand, one of two objects for the exit screen, chosen by the index given at
 * construction. Index 0 yields a new AdManager for the activity. Any other index inflates the exit
 * layout, checks that each required child view exists, and wraps the ones the screen uses in an
 * ActivityExitBinding. A missing view stops the build with an exception naming that view's
 * resource ID.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import databinding.ActivityExitBinding;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.ExitActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import views.LayoutHolder;

public final class ExitBindingFactory extends Lambda implements Function0 {
    public final int index;
    public final ExitActivity activity;

    /**
     * The index is fixed for the object's lifetime, so each instance always builds the same kind
     * of object.
     */
    public ExitBindingFactory(ExitActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }

    public final Object invoke() {
        int i = this.index;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                return new AdManager(activity);
            default:
                // Inflates with no parent and without attaching, so the caller decides where the
                // root view goes.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_exit, null, false);
                // The ID about to be checked is stored before each lookup, so a failed check
                // leaves the missing view's ID here for the error message. For example, if
                // exitTryButton is absent, the message names exitTryButton.
                int i2 = R.id.exitCancelButton;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.exitCancelButton);
                if (textView != null) {
                    i2 = R.id.exitCloseButton;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.exitCloseButton);
                    if (imageView != null) {
                        i2 = R.id.exitTryButton;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.exitTryButton);
                        if (textView2 != null) {
                            i2 = R.id.exitContent;
                            // exitContent, exitMessage, exitSubtitle and exitTitle are only
                            // checked for presence. They are not kept in the binding.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.exitContent)) != null) {
                                i2 = R.id.exitMessage;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.exitMessage)) != null) {
                                    // The root view is used as the binding's root, so the layout's
                                    // top element must be a ConstraintLayout or this cast fails.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    i2 = R.id.nativeAdFrame;
                                    View s = ViewBindings.findChildViewById(inflate, R.id.nativeAdFrame);
                                    if (s != null) {
                                        FrameLayout frameLayout = (FrameLayout) s;
                                        // The same FrameLayout is passed as both view arguments of
                                        // the holder for the native ad area.
                                        LayoutHolder layoutHolder = new LayoutHolder(27, frameLayout, frameLayout);
                                        i2 = R.id.exitSubtitle;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.exitSubtitle)) != null) {
                                            i2 = R.id.exitTitle;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.exitTitle)) != null) {
                                                i2 = R.id.videoCard;
                                                if (((CardView) ViewBindings.findChildViewById(inflate, R.id.videoCard)) != null) {
                                                    i2 = R.id.playerView;
                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.playerView);
                                                    if (playerView != null) {
                                                        // Reached only when all ten lookups succeed,
                                                        // including the presence-only checks for the video
                                                        // card.
                                                        return new ActivityExitBinding(constraintLayout, textView, imageView, textView2, layoutHolder, playerView);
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
                // Reached from any failed check in the nested chain. The resource name comes from
                // the last ID stored before the failure.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
