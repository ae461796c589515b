/*
 * Base activity for screens that must run in the language saved in app storage and that report
 * foreground state through a shared static flag. On creation it hides the action bar, resets a
 * rewarded-ad loading flag, and applies the stored language through setAppLocale. setAppLocale
 * saves the language, makes it the JVM default and pushes a new configuration into the resources.
 * onConfigurationChanged stamps the stored locale onto every incoming configuration, so a
 * configuration change does not undo the chosen language. onResume and onPause toggle
 * CustomApp.appStarted.
 */
package app.ui2;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import body.editor.bodyshape.perfectbody.utils.CustomApp;

import app.utils.AppStorage;
import app.utils.AppUtils;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/* Base activity that applies the saved app language and tracks whether the app is in the foreground. */
public abstract class LocalizedActivity extends AppCompatActivity {

    /**
     * Listeners set this when the user interacts with a screen, and their back actions read it to
     * choose which analytics event to log.
     */
    public boolean actionTaken;
    /** Set by screens when the user did something before leaving (read for analytics). */
    public boolean recreated;

    public final void setAppLocale(String str) {
        Intrinsics.checkNotNullParameter(str, "locale");
        AppStorage.setLanguage(this, str);
        Locale locale = new Locale(str);
        AppStorage.setLanguage(this, str);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Only the locale is set on the new configuration before it is applied to the app
        // resources with the current display metrics.
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
        // Going through the override below applies the stored language to the same configuration
        // object before the framework sees it.
        onConfigurationChanged(configuration);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // The stored language overrides whatever locale the incoming configuration carries.
        configuration.setLocale(new Locale(AppStorage.getLanguage(this).toString()));
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears a loading flag on the rewarded-ads manager each time a localized screen is
        // created.
        ads.RewardedAds.manager().showLoading = false;
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        String languageCode = AppStorage.getLanguage(this);
        Intrinsics.checkNotNullExpressionValue(languageCode, "getLanguage(this)");
        // Runs after super.onCreate, so the resources being updated already exist.
        setAppLocale(languageCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; every other key keeps the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // Cancels a toast still shown through the shared AppUtils.toast so it does not linger
        // after going back.
        Toast toast = AppUtils.toast;
        if (toast != null) {
            toast.cancel();
        }
        // Back is routed through the dispatcher so registered back callbacks run. Returning true
        // marks the key as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shared static flag: it is false while no localized activity is resumed and becomes true
        // again when the next one resumes.
        CustomApp.appStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomApp.appStarted = true;
    }
}
