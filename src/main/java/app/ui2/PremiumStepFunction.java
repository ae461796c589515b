/*
 * Zero-argument Kotlin function whose result depends on a kind fixed at construction, all kinds
 * acting on one PremiumActivity. Kind 0 builds an AdManager for the activity, kind 1 inflates
 * activity_premium and returns its view binding only after every required child is found, and
 * kinds 2 and up run perform and return Unit. In perform, kind 2 moves to HomeActivity and
 * finishes the premium screen, kind 3 posts a PremiumDelayedTask to run 1.5 seconds later on the
 * main thread, and kind 4 and above log a subscription result and refresh the activity's
 * subscription UI.
 */
package app.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import databinding.ActivityPremiumBinding;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumStepFunction extends Lambda implements Function0 {
    /**
     * Chooses the step; any value outside 0 to 4 behaves like the no-subscription branch in
     * perform.
     */
    public final int kind;
    /**
     * The activity every step reads or drives; held for as long as this object lives.
     */
    public final PremiumActivity activity;

    /**
     * super(0) gives the Lambda an arity of zero, matching Function0.
     */
    public PremiumStepFunction(PremiumActivity premiumActivity, int i) {
        super(0);

        this.kind = i;
        this.activity = premiumActivity;
    }

    @Override
    public final Object invoke() {
        // Unit is what Kotlin callers of a Function0 that returns nothing expect back, so kinds 2
        // and up return it after perform.
        Unit unit = Unit.INSTANCE;

        int i = this.kind;
        PremiumActivity premiumActivity = this.activity;

        switch (i) {
            case 0:
                // A new AdManager is built on every call, so repeated invokes give separate
                // instances.
                return new AdManager(premiumActivity);
            case 1:
                LayoutInflater layoutInflater = premiumActivity.getLayoutInflater();
                // Inflated with no parent, so the root's layout_ attributes are not turned into
                // layout params here.
                View viewInflate = layoutInflater.inflate(R.layout.activity_premium, (ViewGroup) null, false);

                // i2 holds the ID being looked up; each nested if moves it to the next ID before
                // that lookup, so the throw at the end names the first child that is missing. All
                // 23 lookups must succeed for a binding to be returned.
                int i2 = R.id.premium_container_month;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.premium_container_month);
                if (linearLayout != null) {
                    i2 = R.id.premium_container_week;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.premium_container_week);
                    if (linearLayout2 != null) {
                        i2 = R.id.premium_container_year;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.premium_container_year);
                        if (linearLayout3 != null) {
                            i2 = R.id.premium_btn_close;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_btn_close);

                            if (appCompatImageView != null) {
                                i2 = R.id.premium_features;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.premium_features);

                                if (linearLayout4 != null) {
                                    i2 = R.id.premium_header_image;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_header_image);

                                    if (appCompatImageView2 != null) {
                                        i2 = R.id.premium_crown;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_crown);

                                        if (appCompatImageView3 != null) {
                                            i2 = R.id.premium_tag_month;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_tag_month);

                                            if (appCompatImageView4 != null) {
                                                i2 = R.id.premium_tag_week;
                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_tag_week);

                                                if (appCompatImageView5 != null) {
                                                    i2 = R.id.premium_tag_year;
                                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.premium_tag_year);

                                                    if (appCompatImageView6 != null) {
                                                        // The root is cast only once the first ten lookups
                                                        // have passed; if the layout root is not a
                                                        // ConstraintLayout this throws ClassCastException
                                                        // instead of the missing-view error.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;

                                                        i2 = R.id.premium_title;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_title);

                                                        if (textView != null) {
                                                            i2 = R.id.premium_feature_1;
                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_feature_1);

                                                            if (appCompatTextView != null) {
                                                                i2 = R.id.premium_feature_2;
                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_feature_2);

                                                                if (appCompatTextView2 != null) {
                                                                    i2 = R.id.premium_feature_3;
                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_feature_3);

                                                                    if (appCompatTextView3 != null) {
                                                                        i2 = R.id.premium_btn_continue;
                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_btn_continue);

                                                                        if (appCompatTextView4 != null) {
                                                                            i2 = R.id.plan_monthly_label;
                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.plan_monthly_label);

                                                                            if (appCompatTextView5 != null) {
                                                                                i2 = R.id.premium_price_month;
                                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_price_month);

                                                                                if (appCompatTextView6 != null) {
                                                                                    i2 = R.id.premium_terms_text;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_terms_text);

                                                                                    if (textView2 != null) {
                                                                                        i2 = R.id.plan_weekly_label;
                                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.plan_weekly_label);

                                                                                        if (appCompatTextView7 != null) {
                                                                                            i2 = R.id.premium_restore;
                                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_restore);

                                                                                            if (appCompatTextView8 != null) {
                                                                                                i2 = R.id.plan_yearly_label;
                                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.plan_yearly_label);

                                                                                                if (appCompatTextView9 != null) {
                                                                                                    i2 = R.id.premium_price_week;
                                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_price_week);

                                                                                                    if (appCompatTextView10 != null) {
                                                                                                        i2 = R.id.premium_price_year;
                                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.premium_price_year);

                                                                                                        if (appCompatTextView11 != null) {
                                                                                                            // Arguments are positional: the root, then the three
                                                                                                            // plan containers, the close button, the three plan
                                                                                                            // tags, and the continue, monthly price, terms,
                                                                                                            // restore, weekly price and yearly price views.
                                                                                                            // Swapping two of the same type here compiles but
                                                                                                            // swaps which view each binding field holds.
                                                                                                            return new ActivityPremiumBinding(constraintLayout, linearLayout, linearLayout2, linearLayout3, appCompatImageView, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatTextView4, appCompatTextView6, textView2, appCompatTextView8, appCompatTextView10, appCompatTextView11);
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
                        }
                    }
                }
                // Reached when any lookup returns null. getResourceName turns i2 into a resource
                // name for the message; for example, if only premium_restore is absent, i2 was set
                // to that ID just before its lookup, so the message names it.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            // The four remaining cases are identical; perform then branches on kind again to
            // choose the actual step.
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    // Runs the steps that return Unit (kinds 2 and up).
    public final void perform() {
        // kind is read again here because invoke has already branched on it; perform is public, so
        // it can also run on its own.
        int i = this.kind;
        PremiumActivity premiumActivity = this.activity;

        switch (i) {
            case 2:
                // The flag value replaces any flags on the intent before launch; finish follows
                // startActivity so the premium screen leaves the back stack once HomeActivity is
                // started.
                Intent intent = new Intent(premiumActivity, HomeActivity.class);
                Intent intentSetFlags = intent.setFlags(872415232);

                premiumActivity.startActivity(intentSetFlags);
                premiumActivity.finish();
                return;
            case 3:
                // A Handler on the main looper runs the task on the UI thread wherever perform was
                // called from; the 1500 ms delay counts from this post.
                Handler handler = new Handler(Looper.getMainLooper());
                // PremiumDelayedTask receives the activity and code 1; while the post is pending,
                // the Handler's queue keeps the activity referenced.
                PremiumDelayedTask premiumDelayedTask = new PremiumDelayedTask(premiumActivity, 1);
                handler.postDelayed(premiumDelayedTask, 1500L);

                return;
            case 4:
                // Already-subscribed path; it differs from the default branch only in its log
                // message, as both end in updateSubscriptionUi.
                Log.d("TAG", "checkSubscriptionPremiumActivity: onAlreadySubscribed");

                int requestFlag = PremiumActivity.REQUEST_FLAG;
                premiumActivity.updateSubscriptionUi();
                return;
            default:
                // Any kind other than 2, 3 and 4 reaches this branch, including 0 and 1 if perform
                // is called directly.
                Log.d("TAG", "checkSubscriptionPremiumActivity: onNoSubscription");

                int noSubscriptionFlag = PremiumActivity.REQUEST_FLAG;
                premiumActivity.updateSubscriptionUi();
                return;
        }
    }

}
