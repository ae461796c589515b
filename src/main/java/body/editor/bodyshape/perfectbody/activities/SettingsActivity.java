/*
 * Builds the settings screen: a vertical RecyclerView of SettingItem rows plus a native ad in the
 * binding's ad frame. The constructor sets up the lazily built binding and AdManager
 * (SettingsActions selectors 1 and 0) and registers an activity-result launcher. onCreate inflates
 * through the binding, loads an interstitial and the native ad, wires the on-screen and system
 * back handling, then fills a MultiTypeAdapter with a fixed list. Items with no icon or
 * description (the upgrade, general and other titles, and a final empty one) sit between full
 * entries that carry an icon, a title and a description.
 */
package body.editor.bodyshape.perfectbody.activities;

import kotlin.LazyKt;

import databinding.ActivitySettingsBinding;

import app.ui.ClickListener;

import kotlin.Lazy;

import app.callbacks.DispatchingCallback;

import ads.AdManager;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import app.ui2.ScreenBackCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import body.editor.bodyshape.perfectbody.R;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import app.models.SettingItem;

import app.ui2.LanguageSettingsClickHandler;
import app.ui2.LocalizedActivity;
import app.ui2.MultiTypeAdapter;
import app.ui2.SettingsActions;
import app.ui2.IndexedBooleanFunction;

public final class SettingsActivity extends LocalizedActivity {

    public static final int REQUEST_FLAG = 0;
    /**
     * Read through getAdManager, so the AdManager is created on first use in onCreate.
     */
    public final Lazy adManagerLazy;
    public final Lazy bindingLazy;
    /**
     * Fixed at 1000 ms in the constructor.
     */
    public final long debounceInterval;
    public long lastClickTime;
    public final ActivityResultLauncher permissionLauncher;

    public SettingsActivity() {
        this.debounceInterval = 1000;
        this.bindingLazy = LazyKt.lazy(new SettingsActions(this, 1));
        this.adManagerLazy = LazyKt.lazy(new SettingsActions(this, 0));
        // Registered in the constructor because registerForActivityResult must run before the
        // activity is started, and a later call throws IllegalStateException; results go to a
        // DispatchingCallback with selector 23.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DispatchingCallback(this, 23));
        this.permissionLauncher = launcher;
    }

    public final AdManager getAdManager() {
        return (AdManager) adManagerLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every getValue returns the binding created on the first call, so the several reads in
        // this method all see the same views.
        Lazy lazyBinding = bindingLazy;
        setContentView(((ActivitySettingsBinding) lazyBinding.getValue()).getRoot());
        ActivitySettingsBinding binding = (ActivitySettingsBinding) lazyBinding.getValue();
        getAdManager().loadInterstitialAd("AD_MANAGER_INTERSTITIAL_SETTING_ACTIVITY");
        // ClickListener selector 6 serves the on-screen back button, while ScreenBackCallback
        // selector 2 serves system back through the dispatcher, registered with this activity as
        // lifecycle owner.
        binding.backButton.setOnClickListener(new ClickListener(this, 6));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        ScreenBackCallback backCallback = new ScreenBackCallback(this, 2);
        dispatcher.addCallback(this, backCallback);
        ActivitySettingsBinding adBinding = (ActivitySettingsBinding) lazyBinding.getValue();
        AdManager adManager = getAdManager();
        FrameLayout nativeAdLayout = (FrameLayout) adBinding.nativeAdFrame.nativeAdFramelayout;
        // The ad layout is placed into the inner frame layout of the binding's nativeAdFrame,
        // under the "NATIVE_SETTING" key.
        adManager.loadNativeAd(R.layout.native_advanced_ad_layout_generic_250, nativeAdLayout, "NATIVE_SETTING", false, IndexedBooleanFunction.FIVE);
        ArrayList items = new ArrayList();
        // One icon variable is reassigned before each full entry; entries without an icon pass
        // null explicitly.
        Integer icon;
        String upgradeTitle = this.getString(R.string.upgrade_to_premium);
        // List order is display order, because a vertical, non-reversed LinearLayoutManager lays
        // adapter positions out from top to bottom, so inserting or moving an entry shifts the
        // position of every entry after it.
        items.add(new SettingItem((Integer) null, upgradeTitle, (String) null));
        String generalTitle = this.getString(R.string.general);
        items.add(new SettingItem((Integer) null, generalTitle, (String) null));
        icon = R.drawable.app_languages;
        String languageTitle = this.getString(R.string.app_language);
        String languageDesc = this.getString(R.string.content_desc_app_language);
        items.add(new SettingItem(icon, languageTitle, languageDesc));
        icon = R.drawable.help;
        String helpTitle = this.getString(R.string.help);
        String helpDesc = this.getString(R.string.content_desc_help);
        items.add(new SettingItem(icon, helpTitle, helpDesc));
        String otherTitle = this.getString(R.string.other);
        items.add(new SettingItem((Integer) null, otherTitle, (String) null));
        icon = R.drawable.faqs;
        String faqTitle = this.getString(R.string.faq_s);
        String faqDesc = this.getString(R.string.faq_s_des);
        items.add(new SettingItem(icon, faqTitle, faqDesc));
        icon = R.drawable.help_support;
        String supportTitle = this.getString(R.string.customer_support);
        String supportDesc = this.getString(R.string.content_desc_customer_support);
        items.add(new SettingItem(icon, supportTitle, supportDesc));
        icon = R.drawable.privacy_policy;
        String privacyTitle = this.getString(R.string.txt_privacy_policy);
        String privacyDesc = this.getString(R.string.content_desc_privacy_policy);
        items.add(new SettingItem(icon, privacyTitle, privacyDesc));
        icon = R.drawable.share;
        String shareTitle = this.getString(R.string.share);
        String shareDesc = this.getString(R.string.content_desc_share);
        items.add(new SettingItem(icon, shareTitle, shareDesc));
        icon = R.drawable.rate_us;
        String rateTitle = this.getString(R.string.rate_us);
        String rateDesc = this.getString(R.string.content_des_rate_us);
        items.add(new SettingItem(icon, rateTitle, rateDesc));
        icon = R.drawable.more_apps_list;
        String moreAppsTitle = this.getString(R.string.more_apps_ad);
        String moreAppsDesc = this.getString(R.string.more_apps_des);
        items.add(new SettingItem(icon, moreAppsTitle, moreAppsDesc));
        icon = R.drawable.about;
        String aboutTitle = this.getString(R.string.about_app);
        String aboutDesc = this.getString(R.string.about_app_des);
        items.add(new SettingItem(icon, aboutTitle, aboutDesc));
        // The last item has an empty title and no icon or description.
        items.add(new SettingItem((Integer) null, "", (String) null));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ActivitySettingsBinding listBinding = (ActivitySettingsBinding) lazyBinding.getValue();
        // 262144 is ViewGroup.FOCUS_AFTER_DESCENDANTS, so the list takes focus only when none of
        // its children want it.
        listBinding.recyclerView.setDescendantFocusability(262144);
        listBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this activity, the item list and a LanguageSettingsClickHandler with
        // selector 1.
        listBinding.recyclerView.setAdapter(new MultiTypeAdapter(this, items, new LanguageSettingsClickHandler(this, 1)));
    }
}
