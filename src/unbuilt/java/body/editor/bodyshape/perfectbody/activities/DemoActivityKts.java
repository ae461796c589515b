/*
 * Shows a six-slide intro built on AppIntro and starts an interstitial ad request as soon as the
 * screen is created. Skip always ends the demo right away. Done also ends it right away when
 * interstitialAd is null. Ending records in shared preferences that the demo was shown, then opens
 * HomeActivity. When Done is pressed with interstitialAd set, the shared loading controller is
 * switched on, a DemoDoneRunnable is posted one second later, and canShowAd on the app-open
 * manager is turned off.
 */
package body.editor.bodyshape.perfectbody.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.bodyeditor.bodyshape.perfectbody.R;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroPageTransformerType;

import bodyeditor.app.internal.shared.callbacks.DemoDoneRunnable;
import bodyeditor.app.internal.shared.callbacks.DemoInterstitialLoadCallback;
import bodyeditor.app.internal.shared.fragments.IntroSlideFragment;
import bodyeditor.app.internal.shared.helpers.AdLoadingController;
import bodyeditor.app.internal.shared.helpers.RemoteConfigManager;

import java.util.Objects;

public final class DemoActivityKts extends AppIntro {
    /**
     * Set to true when Done is pressed. It is put back to false when there is no ad and the demo
     * ends at once.
     */
    public boolean donePressed;
    public g.d.b.b.a.z.a interstitialAd;
    /**
     * Static, so every instance shares it. It may be null, which the Done path checks before use.
     */
    public static AdLoadingController demoAdController;


    public DemoActivityKts() {
    }

    public final void finishDemo() {
        // Throws NullPointerException if the config manager instance is null. The preference write
        // below does not use that instance.
        Objects.requireNonNull(RemoteConfigManager.getInstance());
        // Marks the demo as shown in remote_config_preferences, opened with mode 0, the private
        // mode.
        getSharedPreferences("remote_config_preferences", 0).edit().putBoolean("is_demo_shown", true).apply();
        // HomeActivity is started with the splash extra, and this screen finished, only when an
        // intent is present.
        if (getIntent() != null) {
            startActivity(new Intent(DemoActivityKts.this, HomeActivity.class).putExtra("splash", "splash"));
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.d.b.b.a.t.a.a_2 adRequestBuilder = new g.d.b.b.a.t.a.a_2();
        g.d.b.b.a.t.a adConfig = new g.d.b.b.a.t.a(adRequestBuilder);
        g.d.b.b.a.t.c.d(this, getResources().getString(R.string.AdManager_Ad_Interstitial), adConfig, new DemoInterstitialLoadCallback(this));


        // All six slides use the same layout and differ only in the key passed with it.
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "refine"));
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "enhance"));
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "height"));
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "hips"));
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "waist"));
        addSlide(IntroSlideFragment.newInstance(R.layout.swipe_custom_layout, "skin"));
        setTransformer(AppIntroPageTransformerType.Zoom.INSTANCE);
    }


    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        this.donePressed = true;
        if (interstitialAd != null) {
            AdLoadingController adController = demoAdController;
            if (adController != null) {
                adController.setLoading(true);
            }
            // give the loading state a moment before the ad is shown
            (new Handler()).postDelayed(new DemoDoneRunnable(this), 1000L);
            AppOpenManager appOpenManager = CustomApp.appOpenManager;
            if (appOpenManager != null) {
                appOpenManager.canShowAd = false;
            }
        } else {
            // With no ad held, the flag is cleared before the demo ends.
            this.donePressed = false;
            finishDemo();
        }

    }


    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Skip ends the demo through finishDemo whether or not an ad was loaded.
        super.onSkipPressed(currentFragment);
        finishDemo();
    }

}
