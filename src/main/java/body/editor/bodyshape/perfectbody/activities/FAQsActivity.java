/*
 * Shows a frequently asked questions screen with a native ad. It builds ten question-and-answer
 * pairs from string resources, in a fixed order, and shows them in a vertical RecyclerView through
 * OptionsAdapter. The view binding and the ad manager come from lazy holders backed by
 * FaqBindingFactory modes 1 and 0. The back button uses ClickListener mode 3. The hardware back
 * key logs one of two analytics events depending on the inherited recreated flag, then finishes
 * the activity.
 */
package body.editor.bodyshape.perfectbody.activities;

import body.editor.bodyshape.perfectbody.R;

import common.Intrinsics;
import common.LazyHelper;

import databinding.ActivityFaqsBinding;

import app.ui.ClickListener;

import models.FaqItem;

import holder.LazyValue;


import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.utils.AppUtils;

import app.ui2.FaqBindingFactory;
import app.ui2.IndexedBooleanFunction;
import app.ui2.LocalizedActivity;

import app.adapters.OptionsAdapter;

public final class FAQsActivity extends LocalizedActivity {

    /**
     * The first getValue, at setContentView, triggers the factory. Later reads in onCreate and for
     * the back button reuse this holder.
     */
    public final LazyValue bindingLazy = LazyHelper.lazy(new FaqBindingFactory(this, 1));

    /**
     * Appended to in onCreate and never cleared.
     */
    public final ArrayList faqItems = new ArrayList();
    /**
     * Read once in onCreate to load the ad.
     */
    public final LazyValue adLoaderLazy = LazyHelper.lazy(new FaqBindingFactory(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivityFaqsBinding) bindingLazy.getValue()).root);

        ActivityFaqsBinding binding = (ActivityFaqsBinding) bindingLazy.getValue();
        AdManager adManager = (AdManager) adLoaderLazy.getValue();
        FrameLayout adFrame = (FrameLayout) binding.nativeAdFrame.nativeAdFramelayout;
        Intrinsics.checkNotNullExpressionValue(adFrame, "nativeAdFrame.nativeAdFramelayout");
        // Uses the native_ad_faqs layout and "NATIVE_FAQS" key, and passes false for the flag
        // instead of querying the device.
        adManager.loadNativeAd(R.layout.native_ad_faqs, adFrame, "NATIVE_FAQS", false, IndexedBooleanFunction.ONE);

        // Add order is display order: each FaqItem pairs a question string with its matching
        // "_desc" answer string.
        ArrayList arrayList = this.faqItems;
        String string = getString(R.string.what_is_the_body_shape_editor_app_for);
        // Throws if getString returned null. The quoted text only labels the expression in the
        // error message. The same check guards each string below.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.what_\u2026ody_shape_editor_app_for)");
        String string2 = getString(R.string.what_is_the_body_shape_editor_app_for_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.what_\u2026hape_editor_app_for_desc)");
        arrayList.add(new FaqItem(string, string2));
        String string3 = getString(R.string.is_this_app_safe_to_use);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.is_this_app_safe_to_use)");
        String string4 = getString(R.string.is_this_app_safe_to_use_desc);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.is_this_app_safe_to_use_desc)");
        arrayList.add(new FaqItem(string3, string4));
        String string5 = getString(R.string.how_does_this_app_works);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.how_does_this_app_works)");
        String string6 = getString(R.string.how_does_this_app_works_desc);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.how_does_this_app_works_desc)");
        arrayList.add(new FaqItem(string5, string6));
        String string7 = getString(R.string.can_i_edit_old_photos_with_the_body_shape_editor_app);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.can_i\u2026he_body_shape_editor_app)");
        String string8 = getString(R.string.can_i_edit_old_photos_with_the_body_shape_editor_app_desc);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.can_i\u2026dy_shape_editor_app_desc)");
        arrayList.add(new FaqItem(string7, string8));
        String string9 = getString(R.string.can_i_make_realistic_changes_to_my_body);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.can_i\u2026istic_changes_to_my_body)");
        String string10 = getString(R.string.can_i_make_realistic_changes_to_my_body_desc);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.can_i\u2026_changes_to_my_body_desc)");
        arrayList.add(new FaqItem(string9, string10));
        String string11 = getString(R.string.does_anyone_else_can_see_my_edited_photos);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.does_\u2026can_see_my_edited_photos)");
        String string12 = getString(R.string.does_anyone_else_can_see_my_edited_photos_desc);
        Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.does_\u2026ee_my_edited_photos_desc)");
        arrayList.add(new FaqItem(string11, string12));
        String string13 = getString(R.string.are_there_any_hidden_charges_in_the_body_shape_editor_app);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.are_t\u2026he_body_shape_editor_app)");
        String string14 = getString(R.string.are_there_any_hidden_charges_in_the_body_shape_editor_app_desc);
        Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.are_t\u2026dy_shape_editor_app_desc)");
        arrayList.add(new FaqItem(string13, string14));
        String string15 = getString(R.string.are_there_tutorials_for_the_body_shape_editor_app);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.are_t\u2026he_body_shape_editor_app)");
        String string16 = getString(R.string.are_there_tutorials_for_the_body_shape_editor_app_desc);
        Intrinsics.checkNotNullExpressionValue(string16, "getString(R.string.are_t\u2026dy_shape_editor_app_desc)");
        arrayList.add(new FaqItem(string15, string16));
        String string17 = getString(R.string.are_there_ads_in_the_body_shape_editor_app);
        Intrinsics.checkNotNullExpressionValue(string17, "getString(R.string.are_t\u2026he_body_shape_editor_app)");
        String string18 = getString(R.string.are_there_ads_in_the_body_shape_editor_app_desc);
        Intrinsics.checkNotNullExpressionValue(string18, "getString(R.string.are_t\u2026dy_shape_editor_app_desc)");
        arrayList.add(new FaqItem(string17, string18));
        String string19 = getString(R.string.is_there_a_premium_version_of_the_body_shape_editor_app);
        Intrinsics.checkNotNullExpressionValue(string19, "getString(R.string.is_th\u2026he_body_shape_editor_app)");
        String string20 = getString(R.string.is_there_a_premium_version_of_the_body_shape_editor_app_desc);
        Intrinsics.checkNotNullExpressionValue(string20, "getString(R.string.is_th\u2026dy_shape_editor_app_desc)");
        arrayList.add(new FaqItem(string19, string20));
        // false keeps the first item at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the list after all ten items have been added.
        binding.recyclerView.setAdapter(new OptionsAdapter(this, arrayList));

        ((ActivityFaqsBinding) bindingLazy.getValue()).backButton.setOnClickListener(new ClickListener(this, 3));
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; other keys fall through to the default handling.
        if (i == 4) {
            // recreated comes from LocalizedActivity. True logs "setngFaqBak_actn", false logs
            // "setngFaqBak_noActn".
            if (recreated) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this@FAQsActivity)");
                AppUtils.logEvent(firebaseAnalytics, "setngFaqBak_actn");
            } else {
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this@FAQsActivity)");
                AppUtils.logEvent(firebaseAnalytics2, "setngFaqBak_noActn");
            }
            // Returning true consumes the back event, so the superclass does not handle it a
            // second time after finish.
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
