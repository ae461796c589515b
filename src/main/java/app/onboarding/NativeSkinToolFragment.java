/*
 * Shows the skin-tool onboarding page, which also hosts a native ad. onCreateView inflates the
 * skin layout, verifies each required child view and stores the binding, and onViewCreated then
 * fills the image and texts, wires next and back to GetStartClickListener with codes 0 and 1, and
 * only after that loads the ad and writes false to the "is_first_time_load_help" flag. It shares
 * the binding type with the onboarding fragment but sets up the UI before the ad, and leaves the
 * back button visible.
 */
package app.onboarding;

import body.editor.bodyshape.perfectbody.R;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import ads.AdManager;
import ads.RemoteConfigStore;

import databinding.NativeOnBoardingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NativeSkinToolFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView finds every required view; onViewCreated checks it before each use
     * and asserts it before the ad load.
     */
    public NativeOnBoardingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflating with attachToRoot false returns the layout's own root, which the cast to
        // ConstraintLayout below depends on.
        View view = inflater.inflate(R.layout.onboarding_page_skin, container, false);

        // Each required child view is looked up in turn; the first missing one is reported below.
        int id;
        // A break lands at the throw after the block with id naming the view that failed; the
        // success path returns inside the block, so the throw is only reached through a break.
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
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_middle;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_start;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.onboarding_guide_end;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.nativeAdFrame;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer == null) {
                break missingId;
            }
            // This layout's scroll view has its own ID, onboarding_scroll_skin; like the
            // guidelines it is only checked for presence and is not stored.
            id = R.id.onboarding_scroll_skin;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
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

            ConstraintLayout root = (ConstraintLayout) view;
            // The binding receives 1 as its last argument, where the onboarding fragment passes 0.
            NativeOnBoardingBinding vb = new NativeOnBoardingBinding(root, backButton, nextButton, image,
                    adContainer, titleText, bodyText, skipButton, 1);
            binding = vb;
            return root;
        }
        // The resource name, in package:type/entry form, makes the exception say which view the
        // layout lacks.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // If binding is null, the image and texts are skipped here but the ad step below still
        // throws.
        NativeOnBoardingBinding vb = binding;

        if (vb != null) {
            FragmentActivity activity = requireActivity();
            Preconditions.checkNotNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // The RequestManager is taken from the activity, so the image load follows the
            // activity's lifecycle, not this fragment's.
            RequestManager requestManager = Glide.get(activity).getRequestManagerRetriever().get(activity);
            Context context = getContext();
            requestManager
                    .load(context != null ? ContextCompat.getDrawable(context, R.drawable.ic_gift_skin_pack_nb) : null)
                    .into(vb.image);

            String text1 = getString(R.string.title_student_skin);
            vb.titleText.setText(text1);
            String text2 = getString(R.string.sub_student_skin);
            vb.bodyText.setText(text2);
            // START aligns to the leading edge, so right-to-left locales align the title right.
            vb.titleText.setGravity(Gravity.START);
        }

        NativeOnBoardingBinding vb2 = binding;

        if (vb2 != null) {
            // Code 0 goes with next and code 1 with back; GetStartClickListener chooses its
            // behaviour from that code and this fragment.
            GetStartClickListener nextListener = new GetStartClickListener(this, 0);
            vb2.nextButton.setOnClickListener(nextListener);

            // Unlike the onboarding page, back stays visible and gets a listener; skip gets none
            // here.
            GetStartClickListener listener = new GetStartClickListener(this, 1);
            vb2.backButton.setOnClickListener(listener);
        }

        // The ad is loaded only after the UI is set up; requireActivity throws if the fragment has
        // already been detached.
        AdManager adManager = new AdManager(requireActivity());
        FrameLayout adContainer = binding != null ? binding.adContainer : null;
        // Throws NullPointerException if binding was never set, so no ad request is made without a
        // frame.
        Intrinsics.checkNotNull(adContainer);

        // The key "NATIVE_SKIN_TOOl" is passed exactly as written; SECOND only unboxes its Boolean
        // argument.
        adManager.loadNativeAd(R.layout.custom_native_gradient_big_media, adContainer,
                "NATIVE_SKIN_TOOl", false, BooleanToUnitLambda.SECOND);

        // Writes false on every view creation, and only after the ad request has been started.
        RemoteConfigStore.getInstance().putBoolean2(requireContext(), "is_first_time_load_help", false);
        Log.d("MYTAG123", "First time load");
    }
}
