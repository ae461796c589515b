/*
 * Supplies the settings screen's lazy values and menu actions as one no-argument function, chosen
 * by actionType. Type 0 builds an AdManager, and type 1 inflates the settings layout into its view
 * binding. Every other type runs performAction and returns Unit. performAction opens the language,
 * help, FAQ or support screen, shares the app link with a tap debounce, or shows the rating
 * dialog. It logs an analytics event for every path except language and help.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import ads.RatingFlowCallback;

import app.utils.AppUtils;
import app.utils.StringHelper;

import views.LayoutHolder;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.activities.FAQsActivity;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivitySettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsActions extends Lambda implements Function0 {
    /**
     * Fixed at construction. It picks both the invoke branch and the performAction branch.
     */
    public final int actionType;
    public final SettingsActivity activity;

    public SettingsActions(SettingsActivity settingsActivity, int i) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.actionType = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionType;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                return new AdManager(settingsActivity);
            case 1:
                // Inflated with no parent, so the root is not attached to anything. It becomes the
                // binding's root after the cast below.
                View inflate = settingsActivity.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
                // i2 is updated before each lookup. On failure it holds the id that was missing,
                // and the exception names it.
                int i2 = R.id.buysubs;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.buysubs);
                if (imageView != null) {
                    i2 = R.id.mSetting;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.mSetting);
                    if (textView != null) {
                        i2 = R.id.mbannerad;
                        View s = ViewBindings.findChildViewById(inflate, R.id.mbannerad);
                        if (s != null) {
                            LayoutHolder layoutHolder = new LayoutHolder(27, (FrameLayout) s, (FrameLayout) s);
                            i2 = R.id.settingss;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.settingss);
                            if (recyclerView != null) {
                                i2 = R.id.spaceLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.spaceLayout);
                                // spaceLayout and mSetting must exist, but neither is passed to
                                // the binding.
                                if (constraintLayout != null) {
                                    return new ActivitySettingsBinding((ConstraintLayout) inflate, imageView, layoutHolder, recyclerView);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, a missing settingss list
                // leaves i2 at R.id.settingss, and the message names that resource.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Cases 2 to 6 and the default all return Unit after performAction, which branches on
            // the same type.
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        int i = this.actionType;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 2:
                // The language screen is started with a fromSettings flag set to true.
                settingsActivity.startActivity(new Intent(settingsActivity, LanguageActivity.class).putExtra("fromSettings", true));
                return;
            case 3:
                AppUtils.openActivity(settingsActivity, HelpScreenActivity.class);
                return;
            case 4: {
                // Looked up per tap. The event is logged before the FAQ screen opens.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(settingsActivity);
                AppUtils.logEvent(firebaseAnalytics, "setngFaq_opn");
                AppUtils.openActivity(settingsActivity, FAQsActivity.class);
                return;
            }
            case 5: {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(settingsActivity);
                AppUtils.logEvent(firebaseAnalytics, "setngSport_opn");
                AppUtils.openActivity(settingsActivity, CustomerSupportActivity.class);
                return;
            }
            case 6: {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(settingsActivity);
                AppUtils.logEvent(firebaseAnalytics, "setngSharDalog_Opn");
                // Any toast still held by AppUtils is cancelled before the share step.
                Toast toast = AppUtils.toast;
                if (toast != null) {
                    toast.cancel();
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore repeated taps within the activity's click interval
                if (currentTimeMillis - settingsActivity.lastClickTime >= settingsActivity.debounceInterval) {
                    // Updated only on accepted taps. With a 1000 ms interval, a tap 400 ms after
                    // an accepted one is dropped, and a tap at 1200 ms is accepted and becomes the
                    // new base.
                    settingsActivity.lastClickTime = currentTimeMillis;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is the localized message followed by the store link for this
                    // app's package name.
                    String shareText = StringHelper.concat(settingsActivity.getString(R.string.share_app_text),
                            "\n\nhttp://play.google.com/store/apps/details?id=", settingsActivity.getPackageName());
                    intent.putExtra("android.intent.extra.SUBJECT", "Disco Lights");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    Intent chooser = Intent.createChooser(intent, settingsActivity.getString(R.string.share_via));
                    // The chooser is started through the activity's result launcher rather than
                    // startActivity.
                    settingsActivity.permissionLauncher.launch(chooser);
                }
                return;
            }
            default: {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(settingsActivity);
                AppUtils.logEvent(firebaseAnalytics, "setngRatUs_DlogOpn");
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // because a dialog needs a live window.
                if (!settingsActivity.isFinishing() && !settingsActivity.isDestroyed()) {
                    new RatingDialog(settingsActivity, new RatingFlowCallback(settingsActivity)).show();
                }
                return;
            }
        }
    }
}
