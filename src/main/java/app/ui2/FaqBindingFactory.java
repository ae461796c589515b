/*
 * Builds, on demand, either an AdManager or the FAQ screen's view binding, depending on the index
 * fixed at construction. Index 0 yields a new AdManager. Any other index inflates the FAQ layout
 * and checks each required child in turn. It returns an ActivityFaqsBinding holding the back
 * button, the list, the ad frame holder and the root. If any required view is absent, it throws
 * with that view's resource name.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import databinding.ActivityFaqsBinding;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.FAQsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import views.LayoutHolder;

public final class FaqBindingFactory extends Lambda implements Function0 {
    public final int index;
    public final FAQsActivity activity;

    public FaqBindingFactory(FAQsActivity activity, int i) {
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
                // Not attached to a parent, so the binding's root can be placed by the caller.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_faqs, null, false);
                // Each step records the ID before looking it up, so the exception names the first
                // missing view. For example, if faq_list is absent, it names faq_list.
                int i2 = R.id.faq_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.faq_back);
                if (imageView != null) {
                    i2 = R.id.faq_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.faq_list);
                    if (recyclerView != null) {
                        i2 = R.id.nativeAdFrame;
                        View s = ViewBindings.findChildViewById(inflate, R.id.nativeAdFrame);
                        if (s != null) {
                            FrameLayout frameLayout = (FrameLayout) s;
                            // Wraps the native ad frame, passing the same FrameLayout for both
                            // view arguments.
                            LayoutHolder b = new LayoutHolder(27, frameLayout, frameLayout);
                            i2 = R.id.settings_screen_title;
                            // The title, toolbar, heading and subheading are only required to
                            // exist. They are not stored in the binding.
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.settings_screen_title)) != null) {
                                i2 = R.id.settings_screen_toolbar;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.settings_screen_toolbar)) != null) {
                                    i2 = R.id.faq_heading;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.faq_heading)) != null) {
                                        i2 = R.id.faq_subheading;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.faq_subheading)) != null) {
                                            // The cast assumes the layout's root element is a
                                            // ConstraintLayout.
                                            return new ActivityFaqsBinding((ConstraintLayout) inflate, imageView, recyclerView, b);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed check falls through to here.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
