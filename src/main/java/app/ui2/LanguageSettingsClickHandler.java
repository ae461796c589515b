/*
 * Kotlin function reference that turns list clicks into actions on its receiver. In mode 0, invoke
 * takes the tapped LanguageModel and records its code on the LanguageActivity. It then puts a copy
 * at the head of the language list, resubmits the list to the adapter and enables the Done button.
 * Any other mode takes a clicked position on a SettingsActivity and does one of four things: shows
 * an interstitial with a SettingsActions callback, runs a SettingsActions through
 * AppUtils.runThrottled, opens a web page or starts AboutAppActivity. LanguageScreenFactory
 * creates the mode 0 handler for its FlagSelectAdapter.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import app.adapters.FlagSelectAdapter;
import app.adapters.LanguageModel;
import app.utils.AppUtils;
import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;
import body.editor.bodyshape.perfectbody.activities.LanguageActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Mode 1 handles settings item clicks, any other mode handles a language selection.
public final class LanguageSettingsClickHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Picks the branch in invoke, and also the owner class, name and signature that the superclass
     * records for this reference.
     */
    public final int mode;

    public LanguageSettingsClickHandler(Object receiver, int mode) {
        // Arity 1, then the receiver that invoke casts, then reflective metadata. Mode 1 describes
        // SettingsActivity.itemClicks(int) and every other mode LanguageActivity.handleClickItem.
        // The final 0 is passed through as the flags argument.
        super(1, receiver, mode != 1 ? LanguageActivity.class : SettingsActivity.class, mode != 1 ? "handleClickItem" : "itemClicks", mode != 1 ? "handleClickItem(Lbody/editor/bodyshape/perfectbody/adapter/LanguageAdapter$LanguageModel;)V" : "itemClicks(I)V", 0);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                LanguageModel languageModel = (LanguageModel) obj;
                // Kotlin's parameter check: a null model throws NullPointerException naming p0
                // before any state changes.
                Intrinsics.checkNotNullParameter(languageModel, "p0");
                LanguageActivity languageActivity = (LanguageActivity) receiver;
                // Exactly one selection event is logged per tap, and isFirstTimeLoad chooses which
                // one.
                if (languageActivity.isFirstTimeLoad) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this@LanguageActivity)");
                    AppUtils.logEvent(instance, "1stLang_selct");
                } else {
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(this@LanguageActivity)");
                    AppUtils.logEvent(instance2, "setngLang_selct");
                }
                languageActivity.hasSelected = true;
                // Stores the tapped language code on the activity; hasSelected, set just above,
                // marks that a choice now exists.
                String code = languageActivity.selectedLanguage = languageModel.languageCode;
                boolean selected = languageModel.isChecked;
                String name = languageModel.languageName;
                String localName = languageModel.countryCode;
                // The copy keeps the tapped model's name, code, country code and checked flag,
                // passed in the constructor's order: name, code, country code, checked.
                LanguageModel updatedModel = new LanguageModel(name, code, localName, selected);
                // Replaces position 0 with that copy, so the head of the list shows the latest
                // choice. An empty list makes remove(0) throw IndexOutOfBoundsException.
                languageActivity.getLanguageList().remove(0);
                languageActivity.getLanguageList().add(0, updatedModel);
                ((FlagSelectAdapter) languageActivity.adapterLazy.getValue()).submitList(languageActivity.getLanguageList());
                languageActivity.getBinding().doneButton.setEnabled(true);
                languageActivity.getBinding().doneButton.setAlpha(1.0f);
                return unit;
            default:
                // In the settings branch obj is the clicked position; anything that is not a
                // Number throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                SettingsActivity settingsActivity = (SettingsActivity) receiver;
                // Set for every position, including those that match no case below: 0, 1, 4 and
                // anything above 11.
                settingsActivity.actionTaken = true;
                // Positions map to SettingsActions codes that can differ from the position. 2 and
                // 3 keep their numbers, 5 becomes 4, 6 becomes 5, 8 becomes 6 and 9 becomes 7.
                switch (intValue) {
                    case 2:
                        // The SettingsActions instance goes to the ad manager as the callback,
                        // together with the settings screen's interstitial placement key.
                        settingsActivity.getAdManager().showInterstitialAd(settingsActivity, "INTERSTITIAL_SETTING_ACTIVITY", new SettingsActions(settingsActivity, 2));
                        break;
                    case 3:
                        settingsActivity.getAdManager().showInterstitialAd(settingsActivity, "INTERSTITIAL_SETTING_ACTIVITY", new SettingsActions(settingsActivity, 3));
                        break;
                    case 5:
                        settingsActivity.getAdManager().showInterstitialAd(settingsActivity, "INTERSTITIAL_SETTING_ACTIVITY", new SettingsActions(settingsActivity, 4));
                        break;
                    case 6:
                        settingsActivity.getAdManager().showInterstitialAd(settingsActivity, "INTERSTITIAL_SETTING_ACTIVITY", new SettingsActions(settingsActivity, 5));
                        break;
                    case 7:
                        // Logs the privacy event, then opens the privacy page with an ACTION_VIEW
                        // intent. startActivity throws ActivityNotFoundException if no app handles
                        // the intent.
                        FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(settingsActivity);
                        Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(this@SettingsActivity)");
                        AppUtils.logEvent(instance3, "setngPrivcy_opn");
                        Uri parse = Uri.parse("https://sites.google.com/view/sample-studio-privacy/home");
                        settingsActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                        break;
                    case 8:
                        // Actions 6 and 7 run through AppUtils.runThrottled and show no
                        // interstitial.
                        AppUtils.runThrottled(new SettingsActions(settingsActivity, 6));
                        break;
                    case 9:
                        AppUtils.runThrottled(new SettingsActions(settingsActivity, 7));
                        break;
                    case 10:
                        FirebaseAnalytics instance4 = FirebaseAnalytics.getInstance(settingsActivity);
                        Intrinsics.checkNotNullExpressionValue(instance4, "getInstance(this@SettingsActivity)");
                        AppUtils.logEvent(instance4, "setngMorApp_opn");
                        Uri parse2 = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&gl=us");
                        settingsActivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                        break;
                    case 11:
                        FirebaseAnalytics instance5 = FirebaseAnalytics.getInstance(settingsActivity);
                        Intrinsics.checkNotNullExpressionValue(instance5, "getInstance(this@SettingsActivity)");
                        AppUtils.logEvent(instance5, "setngAbutApp_opn");
                        AppUtils.startActivityWithBundle(settingsActivity, AboutAppActivity.class);
                        break;
                }
                return unit;
        }
    }
}
