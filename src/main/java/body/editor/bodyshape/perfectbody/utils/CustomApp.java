package body.editor.bodyshape.perfectbody.utils;

import G5.W_2;
import G5.m0_2;

import app.BaseApplication;

import Y6.l_2;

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
import s7.z_2;

import app.utils.AppStorage;
import app.utils.AppUtils;

/**
 * Application that holds process-wide singletons in static fields, applies the saved language at
 * start, and records the most recent activity through its own lifecycle callbacks.
 */
public final class CustomApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    public static BillingManager adsManager;
    public static FirebaseAnalytics analytics;
    public static AppOpenManager appOpenManager;
    public static CustomApp instance;
    /**
     * Written by CGalleryActivity after a camera capture; empty until then.
     */
    public static String selectedImagePath = "";
    public UpdateReceiver receiver;
    public static boolean appStarted = true;
    /**
     * Set on create, start and resume. No callback here clears it, so it can still point at a
     * destroyed activity.
     */
    public Activity currentActivity;
    public static final l_2 lazyDefault;

    @Override
    public final void onActivityDestroyed(Activity activity) {
        W_2.k(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        W_2.k(activity, "p0");
    }

    @Override
    public final void attachBaseContext(Context context) {
        W_2.k(context, "base");
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        W_2.k(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        W_2.k(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        W_2.k(activity, "activity");
        currentActivity = activity;
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        W_2.C(z_2.e(H.b), null, 0, new MessagingSyncLambda(2, null), 3);
        instance = this;
        // The default FirebaseApp (Remote Config's home), from google_app_id.
        FirebaseApp.initializeApp(this);
        analytics= FirebaseAnalytics.getInstance(this);

        AppStorage.setLanguage(instance, AppStorage.getLanguage(CustomApp.this));
        getResources().getConfiguration();
        Log.d("testTag", String.valueOf(true));

        final String language = AppStorage.getLanguage(CustomApp.instance);
        W_2.j(language, "getLanguage(appContext)");
        AppStorage.getLanguage(this);
        Locale locale = new Locale(language);
        AppStorage.setLanguage(this, language);


        // Sets the JVM default locale and the app Resources to the saved language during
        // Application.onCreate, before any activity exists, so the first screen's strings already
        // use it.
        Locale.setDefault(locale);
        final Resources resources = this.getResources();
        Configuration configuration_two = new Configuration();
        configuration_two.setLocale(locale);
        resources.updateConfiguration(configuration_two, resources.getDisplayMetrics());
        // Passes the new configuration through onConfigurationChanged once at start.
        onConfigurationChanged(configuration_two);



        adsManager = new BillingManager(this, new PurchaseResultCallback(this, 0), new PurchaseResultCallback(this, 1));
        appOpenManager = new AppOpenManager(this);
        // Activity tracking starts here. No activity exists yet during Application.onCreate, so
        // none is missed.
        registerActivityLifecycleCallbacks(this);
        // Exactly one start event is logged, chosen by network availability at launch.
        if (AppUtils.isNetworkAvailable(this)) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            W_2.j(instance, "getInstance(this)");
            AppUtils.logEvent(instance, "App_Start_wthNet");
        } else {
            FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(this);
            W_2.j(instance2, "getInstance(this)");
            AppUtils.logEvent(instance2, "App_startNoNet");
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        W_2.k(activity, "p0");
        W_2.k(bundle, "p1");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        W_2.k(activity, "p0");
    }



    static {
        lazyDefault = m0_2.N(ProviderFactory.kindTwo);
    }

    @Override
    public final void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // this unregister does not run there.
        if (receiver != null) unregisterReceiver(receiver);
        super.onTerminate();
    }
}
