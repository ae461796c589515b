/*
 * invoke builds one of four values for a LanguageActivity, chosen by index. Index 0 gives an
 * AdManager and 1 an ActivityLanguageBinding inflated from the layout. Index 2 gives a
 * FlagSelectAdapter whose clicks go to a mode 0 LanguageSettingsClickHandler. Any other index logs
 * the language-done events, starts HomeActivity, finishes the activity and returns w_2.a.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.adapters.FlagSelectAdapter;
import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import G5.W_2;
import databinding.ActivityLanguageBinding;
import Y6.w_2;
import i7.a_2;
import holders.LayoutHolder;
import j7.i_2;

// Supplies the lazily created values of LanguageActivity, one per index.
public final class LanguageScreenFactory extends i_2 implements a_2 {
    /**
     * Chooses which value invoke builds.
     */
    public final int index;
    public final LanguageActivity activity;

    public LanguageScreenFactory(LanguageActivity languageActivity, int index) {
        super(0);
        this.index = index;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        LanguageActivity languageActivity = this.activity;
        switch (index) {
            case 0:
                return new AdManager(languageActivity);
            case 1:
                // Inflated with no parent and not attached; the binding's root is this view.
                View inflate = languageActivity.getLayoutInflater().inflate(2131558442, null, false);
                // missingId always holds the id being looked up, so the exception names the first
                // required child that is absent; e.g. a missing RecyclerView yields the name of
                // the second id.
                int missingId = 2131362040;
                TextView textView = (TextView) c_2.s(2131362040, inflate);
                if (textView != null) {
                    missingId = 2131362433;
                    RecyclerView recyclerView = (RecyclerView) c_2.s(2131362433, inflate);
                    if (recyclerView != null) {
                        missingId = 2131362756;
                        View adContainer = c_2.s(2131362756, inflate);
                        if (adContainer != null) {
                            FrameLayout frameLayout = (FrameLayout) adContainer;
                            // The ad container is a FrameLayout, wrapped in a LayoutHolder before
                            // it goes into the binding.
                            LayoutHolder layoutHolder = new LayoutHolder(27, frameLayout, frameLayout);
                            missingId = 2131363029;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) c_2.s(2131363029, inflate);
                            if (appCompatTextView != null) {
                                return new ActivityLanguageBinding((ConstraintLayout) inflate, textView, recyclerView, layoutHolder, appCompatTextView);
                            }
                        }
                    }
                }
                // Reached only when a required view is absent; getResourceName turns the id into
                // its resource name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                // The adapter's click callback is a mode 0 LanguageSettingsClickHandler, which
                // handles the tapped LanguageModel.
                return new FlagSelectAdapter(new LanguageSettingsClickHandler(languageActivity, 0));
            default:
                Log.e("TAG", "demo shown: ");
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(languageActivity);
                W_2.j(instance, "getInstance(this@LanguageActivity)");
                AppUtils.logEvent(instance, "setngLang_done");
                // CustomApp.analytics may be null; the second event is logged only when it is set.
                FirebaseAnalytics firebaseAnalytics = CustomApp.analytics;
                if (firebaseAnalytics != null) {
                    AppUtils.logEventWithParam(firebaseAnalytics, "setting_screen_language_screen");
                }
                languageActivity.startActivity(new Intent(languageActivity, HomeActivity.class).setFlags(335544320));
                // finish removes the language screen from the back stack once HomeActivity has
                // been started.
                languageActivity.finish();
                return w_2.a;
        }
    }
}
