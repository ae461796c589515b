/*
 * Shows an onboarding page with no ad. onCreateView inflates the layout, verifies each required
 * child view and keeps all of them, guidelines and scroll view included, in an
 * ActivityStudioPreviewBinding. onViewCreated then loads a drawable into the image view, fills the
 * title and body with two help strings, and wires next, back and skip to NavClickListener with
 * codes 0, 1 and 2. It relies on onCreateView having set binding and asserts this before the image
 * load.
 */
package app.onboarding;

import body.editor.bodyshape.perfectbody.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import databinding.ActivityStudioPreviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only when every required view is present; null before onCreateView, which is why
     * onViewCreated reads it through null checks.
     */
    public ActivityStudioPreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot false returns the layout root itself rather than the container, which the
        // ConstraintLayout casts below rely on.
        View view = inflater.inflate(R.layout.onboarding_page, container, false);

        // Each required child view is looked up in turn; the first missing one is reported below.
        int id;
        // Each failed lookup breaks out with id naming the missing view; the block ends in a
        // return, so the throw after it runs only after a break.
        missingId:
        {
            id = R.id.onboarding_back;
            TextView backButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.onboarding_next;
            TextView nextButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.onboarding_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_top;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_middle;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_start;
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline3 == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_end;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline4 == null) {
                break missingId;
            }
            id = R.id.onboarding_scroll;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.onboarding_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.onboarding_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.onboarding_skip;
            TextView skipButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (skipButton == null) {
                break missingId;
            }

            // Unlike the native-ad fragments, the guidelines and scroll view are passed in, so
            // this binding holds all eleven views.
            ActivityStudioPreviewBinding activityStudioPreviewBinding = new ActivityStudioPreviewBinding(
                    (ConstraintLayout) view, backButton, nextButton, image,
                    guideline1, guideline2, guideline3, guideline4, scrollView,
                    titleText, bodyText, skipButton);
            binding = activityStudioPreviewBinding;
            // The root stored in the binding is the inflated view, cast again to ConstraintLayout
            // on return.
            return (ConstraintLayout) activityStudioPreviewBinding.root;
        }
        // getResourceName yields the package:type/entry form, so the message ends in, for example,
        // id/onboarding_skip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        Preconditions.checkNotNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The RequestManager comes from the activity, tying this load to the activity's lifecycle
        // rather than the fragment's.
        RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
        Context context = getContext();
        // The request is only built here; nothing loads until into is called below, and with no
        // context the model passed is null.
        RequestBuilder<Drawable> request = requestManager.load(
                context != null ? ContextCompat.getDrawable(context, R.drawable.ic_gift_nb) : null);

        ImageView image = binding != null ? (ImageView) binding.image : null;
        // Throws NullPointerException when binding is null, before into runs, so no load starts
        // without an image view.
        Intrinsics.checkNotNull(image);
        request.into(image);

        // The first help string goes into the title view and the second into the body view.
        TextView titleText = binding != null ? (TextView) binding.titleText : null;
        if (titleText != null) {
            String text1 = getString(R.string.body_studio_help_p1);
            titleText.setText(text1);
        }

        TextView bodyText = binding != null ? (TextView) binding.bodyText : null;
        if (bodyText != null) {
            String text2 = getString(R.string.body_studio_help_p2);
            bodyText.setText(text2);
        }

        // Reads titleText again only to align it; Gravity.START means the right edge in
        // right-to-left locales.
        TextView alignedText = binding != null ? (TextView) binding.titleText : null;
        if (alignedText != null) {
            alignedText.setGravity(Gravity.START);
        }

        ActivityStudioPreviewBinding current = binding;
        // NavClickListener gets this fragment and a code, 0 for next, 1 for back and 2 for skip,
        // and acts on that code.
        if (current != null) {
            ((TextView) current.nextButton).setOnClickListener(new NavClickListener(this, 0));
            ((TextView) current.backButton).setOnClickListener(new NavClickListener(this, 1));
            ((TextView) current.skipButton).setOnClickListener(new NavClickListener(this, 2));
        }
    }
}
