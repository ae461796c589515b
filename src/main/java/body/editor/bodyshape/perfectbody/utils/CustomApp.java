/*
 * Sets up app-wide state at process start. It launches a coroutine with MessagingSyncLambda code
 * 2, initialises Firebase and Analytics, and applies the stored language to the default Locale and
 * the app Resources. It then builds the BillingManager and AppOpenManager into static fields,
 * registers itself for activity lifecycle callbacks and logs a start event that depends on network
 * availability. Static fields hold state shared between screens, such as selectedImagePath, which
 * the gallery and its callers exchange.
 */
package body.editor.bodyshape.perfectbody.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

import app.BaseApplication;

import kotlin.Lazy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import ads.ProviderFactory;
import ads.BillingManager;
import ads.MessagingSyncLambda;
import ads.PurchaseResultCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import receivers.UpdateReceiver;

import java.util.Locale;

import s7.H;

import app.utils.AppStorage;
import app.utils.AppUtils;

public final class CustomApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the BillingManager built in onCreate, despite its name.
     */
    public static BillingManager adsManager;
    public static FirebaseAnalytics analytics;
    public static AppOpenManager appOpenManager;
    public static CustomApp instance;
    /**
     * Set by the gallery when an image is picked or captured and reset to "" by its cleanUp; being
     * static, it lasts past the activity that wrote it.
     */
    public static String selectedImagePath = "";
    public UpdateReceiver receiver;
    public static boolean appStarted = true;
    /**
     * Updated by the created, started and resumed callbacks; the paused, stopped and destroyed
     * callbacks leave it unchanged.
     */
    public Activity currentActivity;
    /**
     * Built from ProviderFactory.kindTwo only the first time its value is requested.
     */
    public static final Lazy lazyDefault;

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Each Intrinsics parameter check throws when a parameter declared non-null arrives as
        // null.
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(H.b), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessagingSyncLambda(2, null));
        // instance must be set before the language calls below, which pass CustomApp.instance as
        // their context.
        instance = this;
        // The default FirebaseApp (Remote Config's home), from google_app_id.
        FirebaseApp.initializeApp(this);
        analytics= FirebaseAnalytics.getInstance(this);

        AppStorage.setLanguage(instance, AppStorage.getLanguage(CustomApp.this));
        getResources().getConfiguration();
        Log.d("testTag", String.valueOf(true));

        final String language = AppStorage.getLanguage(CustomApp.instance);
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(appContext)");
        AppStorage.getLanguage(this);
        // The stored language code becomes the Locale; for example "fr" yields a French Locale.
        Locale locale = new Locale(language);
        AppStorage.setLanguage(this, language);


        // The locale is applied both as the JVM default, for Locale-dependent formatting, and to
        // the app Resources, so that strings load in that language.
        Locale.setDefault(locale);
        final Resources resources = this.getResources();
        Configuration configuration_two = new Configuration();
        configuration_two.setLocale(locale);
        resources.updateConfiguration(configuration_two, resources.getDisplayMetrics());
        // Passing the new configuration on lets registered component callbacks see the locale
        // change.
        onConfigurationChanged(configuration_two);



        // The two PurchaseResultCallback instances differ only by their codes, 0 and 1.
        adsManager = new BillingManager(this, new PurchaseResultCallback(this, 0), new PurchaseResultCallback(this, 1));
        appOpenManager = new AppOpenManager(this);
        // Lifecycle callbacks cover only activities created after this registration, which is why
        // it happens inside onCreate.
        registerActivityLifecycleCallbacks(this);
        if (AppUtils.isNetworkAvailable(this)) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this)");
            AppUtils.logEvent(instance, "App_Start_wthNet");
        } else {
            FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(this)");
            AppUtils.logEvent(instance2, "App_startNoNet");
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }



    static {
        lazyDefault = LazyKt.lazy(ProviderFactory.kindTwo);
    }

    @Override
    public final void onTerminate() {
        // onTerminate does not run on production devices, so this unregister step happens only in
        // emulated processes.
        if (receiver != null) unregisterReceiver(receiver);
        super.onTerminate();
    }
}
