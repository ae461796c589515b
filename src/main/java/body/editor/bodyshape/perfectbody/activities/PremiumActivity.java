/*
 * Presents subscription plans and marks the one already held. The view binding and the AdManager
 * are built lazily by PremiumStepFunction instances with selectors 1 and 0, so the binding is
 * first created when setContentView asks for it. onCreate reads the splash extras, loads an
 * interstitial only for isSplashFirst, and calls updateSubscriptionUi before wiring the plan rows
 * and buttons. It then schedules a FollowUpRunnable three seconds later, starts BillingManager
 * connections when CustomApp.adsManager exists, styles the two terms texts and registers a back
 * callback tied to this activity's lifecycle.
 */
package body.editor.bodyshape.perfectbody.activities;

import kotlin.LazyKt;

import databinding.ActivityPremiumBinding;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import runners.FollowUpRunnable;
import androidx.appcompat.widget.AppCompatTextView;

import ads.RemoteConfigStore;
import ads.AdManager;
import ads.BillingManager;
import ads.ProviderFactory;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import app.core.ActionRunner;

import app.utils.AppUtils;

import actions.ActionCallback;

import app.ui2.PremiumClickListener;
import app.ui2.LocalizedActivity;
import app.ui2.PremiumPlanClickListener;
import app.ui2.PremiumStepFunction;
import app.ui2.IgnoreBackCallback;

public final class PremiumActivity extends LocalizedActivity {

    public static final int REQUEST_FLAG = 0;
    /**
     * Kotlin's lazy computes the value once and returns that same instance on every getValue, so
     * every getBinding call shares one binding.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new PremiumStepFunction(this, 1));
    public final Lazy interstitialAdLazy = LazyKt.lazy(new PremiumStepFunction(this, 0));
    public boolean unusedFlag;
    public boolean isFromSplash;
    public boolean isSplashFirst;
    /**
     * Defaults to the yearly plan id.
     */
    public String planId = "bodyeditor_yearly_subscription_plan";

    public String currentPlan = "";

    public final void updateSubscriptionUi() {
        ActivityPremiumBinding binding = getBinding();
        RemoteConfigStore.getInstance();
        // The default "//" is non-empty, so a missing SUBSCRIBED_ID still enters the block below
        // and, matching no plan, hides all three active tags; only a stored empty string skips the
        // block and leaves the views as they are.
        String plan = getSharedPreferences("remote_config_preferences", MODE_PRIVATE).getString("SUBSCRIBED_ID", "//");
        this.currentPlan = plan;
        if (plan.length() > 0) {
            String subscriptionId = this.currentPlan;
            // Switching on hashCode and then confirming with equals stops another id with a
            // colliding hash from matching. A match disables its plan row, dims it to half
            // opacity, shows only its own tag (0 is VISIBLE, 8 is GONE) and returns early.
            switch (subscriptionId.hashCode()) {
                case -736054458:
                    if (subscriptionId.equals("bodyeditor_yearly_subscription_plan")) {
                        binding.yearlyPlan.setEnabled(false);
                        binding.yearlyPlan.setAlpha(0.5f);
                        binding.weeklyActiveTag.setVisibility(8);
                        binding.monthlyActiveTag.setVisibility(8);
                        binding.yearlyActiveTag.setVisibility(0);
                        return;
                    }
                    break;
                case 917308180:
                    if (subscriptionId.equals("bodyeditor_weekly_subscriptionplan")) {
                        binding.weeklyPlan.setEnabled(false);
                        binding.weeklyPlan.setAlpha(0.5f);
                        binding.weeklyActiveTag.setVisibility(0);
                        binding.monthlyActiveTag.setVisibility(8);
                        binding.yearlyActiveTag.setVisibility(8);
                        return;
                    }
                    break;
                case 1967149247:
                    if (subscriptionId.equals("bodyeditor_monthly_subscription")) {
                        binding.monthlyPlan.setEnabled(false);
                        binding.monthlyPlan.setAlpha(0.5f);
                        binding.weeklyActiveTag.setVisibility(8);
                        binding.monthlyActiveTag.setVisibility(0);
                        binding.yearlyActiveTag.setVisibility(8);
                        return;
                    }
                    break;
            }
            // Reached for any id that matches none of the three plans.
            binding.weeklyActiveTag.setVisibility(8);
            binding.monthlyActiveTag.setVisibility(8);
            binding.yearlyActiveTag.setVisibility(8);
        }
    }

    public final ActivityPremiumBinding getBinding() {
        return (ActivityPremiumBinding) bindingLazy.getValue();
    }

    /**
     * The first layout gets the selected background and the other two get the plain plan
     * background, so argument order decides which plan looks chosen.
     */
    public final void highlightPlanBackgrounds(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.plan_background_selected));
        linearLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.background_around_plan));
        linearLayout3.setBackground(ContextCompat.getDrawable(this, R.drawable.background_around_plan));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ActivityPremiumBinding binding = getBinding();

        // Both extras default to false when absent.
        this.isSplashFirst = getIntent().getBooleanExtra("isSplashFirst", false);
        this.isFromSplash = getIntent().getBooleanExtra("isFromSplash", false);
        // Only a launch with isSplashFirst forces the lazy AdManager here and loads its
        // interstitial.
        if (isSplashFirst) {
            ((AdManager) interstitialAdLazy.getValue()).loadInterstitialAd("INTERSTITIAL_PREMIUM_ACTIVITY");
        }

        updateSubscriptionUi();
        binding.tvContinueTerms.setOnClickListener(new PremiumClickListener(this, 0));
        // Indices 0, 1 and 2 tell the shared listener class which row was tapped: weekly, monthly
        // or yearly.
        binding.weeklyPlan.setOnClickListener(new PremiumPlanClickListener(this, binding, 0));
        binding.monthlyPlan.setOnClickListener(new PremiumPlanClickListener(this, binding, 1));
        binding.yearlyPlan.setOnClickListener(new PremiumPlanClickListener(this, binding, 2));
        // Posted to the main looper, so the runnable runs on the UI thread about 3000 ms after
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new FollowUpRunnable(binding, 22), 3000L);
        binding.btnClose.setOnClickListener(new PremiumClickListener(this, 1));
        binding.btnContinue.setOnClickListener(new PremiumClickListener(this, 2));

        // CustomApp.adsManager is static and may be null, in which case no connection is started;
        // the same resultStep instance goes to both callbacks of this connection.
        BillingManager adsManager = CustomApp.adsManager;
        if (adsManager != null) {
            PremiumStepFunction connectStep = new PremiumStepFunction(this, 4);
            PremiumStepFunction resultStep = new PremiumStepFunction(this, 5);
            adsManager.startConnection(new androidx.fragment.app.n_2(1, adsManager, connectStep, resultStep), new ActionRunner(4, adsManager, resultStep));
        }

        AppCompatTextView textView = binding.tvTermsConditions;
        SpannableString spannableString = new SpannableString(textView.getText());
        // The underline spans the whole text, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);

        AppUtils.setThrottledClickListener(textView, 2000L, new PremiumStepFunction(this, 3));

        try {
            String spannableString3 = getString(R.string.by_continue_to_the_term_amp_services);
            String spannableString2 = getString(R.string.term_amp_services);
            String spannableString1 = spannableString3 + " " + spannableString2;
            SpannableStringBuilder builder = new SpannableStringBuilder(spannableString1);
            // i skips the first string and the joining space, and i2 ends after the second string,
            // so only the second string turns blue; for a 10-character first string and an
            // 8-character second, the span runs from 11 to 19. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int i = spannableString3.length() + 1;
            int i2 = spannableString2.length() + i;

            builder.setSpan(new ForegroundColorSpan(Color.BLUE), i, i2, 33);
            getBinding().tvContinueTerms.setText(builder);
        } catch (Exception e) {
        }

        BillingManager adsManager2 = CustomApp.adsManager;
        if (adsManager2 != null) {
            // A second connection on the same BillingManager, this time with ActionCallback
            // selector 9 and ProviderFactory.kindOne.
            adsManager2.startConnection(new ActionRunner(5, adsManager2, new ActionCallback(this, 9)), ProviderFactory.kindOne);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Added with this activity as lifecycle owner, so the dispatcher drops the callback when
        // the activity is destroyed.
        IgnoreBackCallback onBackPressedCallback = new IgnoreBackCallback(true);
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback);
    }
}
