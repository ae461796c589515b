/*
 * Runs the help pager both as first-run onboarding and as help opened from settings. The two cases
 * are told apart by the "is_first_time" and "IS_DEMO_SHOWN" flags in the
 * "remote_config_preferences" preferences. Leaving goes through showNextScreen. On a first run it
 * calls proceedToNext, which opens PremiumActivity unless the demo was already shown and then
 * marks the demo as shown. From settings, the interstitial loaded in onCreate is shown first.
 * Analytics events record which path was taken.
 */
package body.editor.bodyshape.perfectbody.helpScreens;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import onboarding.HelpPagerAdapter;
import onboarding.HelpScreenAction;

import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import ads.AdManager;
import ads.RemoteConfigStore;

import body.editor.bodyshape.perfectbody.activities.PremiumActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.firebase.analytics.FirebaseAnalytics;

import purchase.PurchaseState;

import databinding.HelpScreenBinding;

import app.ui2.LocalizedActivity;
import app.utils.AppUtils;

public final class HelpScreenActivity extends LocalizedActivity {
  /**
   * Static, so other classes can read it. onCreate sets it to true while IS_DEMO_SHOWN is still
   * false.
   */
  public static boolean isOnboarding;
  public boolean isFirstTime;
  /**
   * Both lazies are filled on their first getValue() by a HelpScreenAction holding this activity
   * and a code.
   */
  public final Lazy<HelpScreenBinding> bindingLazy = LazyKt.lazy(new HelpScreenAction(this, 1));
  public final Lazy<AdManager> adManager = LazyKt.lazy(new HelpScreenAction(this, 0));
  /** Set when Next is used on the help opened from settings. */
  public boolean isSettingsHelp;

  /** The pager binding, as the page listeners read it (binding.viewPager). */
  public final HelpScreenBinding getBinding() {
    return bindingLazy.getValue();
  }


  public final void proceedToNext() {
    RemoteConfigStore.getInstance().getClass();
    SharedPreferences sharedPreferences = getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE);
    // IS_DEMO_SHOWN defaults to false, so on a fresh install the premium screen is opened.
    boolean z = sharedPreferences.getBoolean("IS_DEMO_SHOWN", false);
    if (z) {
      finish();
    } else {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this@HelpScreenActivity)");
      AppUtils.logEvent(firebaseAnalytics,"extFrom_onBordng");

       // One of two landing events is logged, depending on whether a network is available.
       if (AppUtils.isNetworkAvailable(this)) {
               FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
         Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this@HelpScreenActivity)");
          AppUtils.logEvent(firebaseAnalytics2,"usrLandAtHom_wthNet");
      } else {
              FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(this);
       Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(this@HelpScreenActivity)");
       AppUtils.logEvent(firebaseAnalytics3,"usrLandAtHom_NoNet");
      }
      // PremiumActivity receives "isSplashFirst" set to true.
      startActivity(new Intent(this,PremiumActivity.class).putExtra("isSplashFirst",true));
    }
    // Whichever branch ran, IS_DEMO_SHOWN is then set to true, so the premium screen opens only
    // once. apply writes in the background.
    RemoteConfigStore.getInstance().getClass();
    SharedPreferences.Editor edit = getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit();
    edit.putBoolean("IS_DEMO_SHOWN", true).apply();
    finish();
  }

  public final void showNextScreen() {
    RemoteConfigStore.getInstance().getClass();
    SharedPreferences sharedPreferences = getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE);
    if (!sharedPreferences.getBoolean("IS_DEMO_SHOWN", false)) {
      // While the demo has not yet been shown, the ad counter is set to -1.
      PurchaseState.adCounter = -1;
    }

    // isFirstTime was read once in onCreate, so clearing "is_first_time" below affects only later
    // launches.
    if (isFirstTime) {
      // finish() does not return early, so the flag is still cleared after proceedToNext closes
      // the screen.
      proceedToNext();
        RemoteConfigStore remoteConfigStore = RemoteConfigStore.getInstance();
      Context applicationContext = getApplicationContext();
      remoteConfigStore.getClass();
      RemoteConfigStore.putBoolean2(applicationContext, "is_first_time", false);
      Log.d("MYTAG12345","First time load");
    } else {
      ((AdManager) this.adManager.getValue()).showInterstitialAd(this, "INTERSTITIAL_SETTING_HELP", new HelpScreenAction(this, 4));
      Log.d("MYTAG12345","Setting load");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Lazy lazyValue = this.bindingLazy;
    setContentView(((HelpScreenBinding) lazyValue.getValue()).root);


    RemoteConfigStore.getInstance().getClass();
    Context applicationContext = getApplicationContext();
    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE);
    // A missing flag counts as a first launch.
    this.isFirstTime = sharedPreferences.getBoolean("is_first_time", true);

    FirebaseAnalytics firebaseAnalyticsInstance = CustomApp.analytics;
    if(firebaseAnalyticsInstance !=null){
      AppUtils.logEventWithParam(firebaseAnalyticsInstance, "help_screen");
    }
    // The interstitial is loaded only when this is not the first run, the same case in which
    // showNextScreen shows it.
    if (!this.isFirstTime) {
      ((AdManager) this.adManager.getValue()).loadInterstitialAd("INTERSTITIAL_SETTING_HELP");
    }
    HelpScreenBinding viewBinding=((HelpScreenBinding) lazyValue.getValue());
    // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT.
    viewBinding.pager.setOffscreenPageLimit(-1);
    // Swiping is turned off, so pages change only from code.
    viewBinding.pager.setUserInputEnabled(false);
    viewBinding.pager.setAdapter(new HelpPagerAdapter(this));



    RemoteConfigStore.getInstance().getClass();
    SharedPreferences sharedPreferences2 = getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE);
    // This is read again after the pager is set up, and it picks which open event is logged.
    isOnboarding = !sharedPreferences2.getBoolean("IS_DEMO_SHOWN", false);
    if (isOnboarding) {
        FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(this@HelpScreenActivity)");
        AppUtils.logEvent(firebaseAnalytics3,"onbordng_opn");
    } else {
        FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(this@HelpScreenActivity)");
        AppUtils.logEvent(firebaseAnalytics4,"setng_hlpOpn");

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    // 4 is KeyEvent.KEYCODE_BACK. Back always finishes the screen and consumes the event. The
    // no-action event is logged only while recreated is false.
    if (i == 4) {
      if (!this.recreated) {

          FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
          Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this@HelpScreenActivity)");
          AppUtils.logEvent(firebaseAnalytics,"bakSetngHlp_NoActn");

      }
      finish();
      return true;
    } else {
      // Other keys get the default handling.
      return super.onKeyDown(i, keyEvent);
    }
  }
}
