/*
 * Runs the launch screen: it cross-fades two centre images, fills a progress bar and then routes
 * the user to the next screen. With a network and ads enabled, onCreate asks the consent SDK for
 * an update and returns, and onConsentDone later calls initSplash. initSplash starts the timeout
 * timer, the remote config fetcher and a local "LoadInterstitial" receiver. Otherwise onCreate
 * registers a connectivity receiver and schedules navigation through the handler.
 * handleTimerFinished, navigateNext and proceedToNext all lead to fetchRemoteConfigAndNavigate,
 * which loads config defaults, copies fourteen remote strings into preferences and opens the
 * language, help or premium screen.
 */
package body.editor.bodyshape.perfectbody.activities;

import player.PlayerUtils;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.core.ActionRunner;

import databinding.SplashBinding;

import listeners.SplashCompleteListener;

import kotlin.Lazy;

import app.remoteconfig.RemoteConfigDefaults;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.BillingManager;
import ads.RemoteConfigCallback;
import ads.SharedPreferencesHelper;

import remote.RemoteConfigFetcher;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity;
import body.editor.bodyshape.perfectbody.utils.AppOpenManager;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import purchase.PurchaseState;

import receivers.UpdateReceiver;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import animation.ProgressAnimatorListener;
import progress.ProgressUpdateListener;

import app.utils.AppUtils;

import app.ui2.ConsentInfoListener;
import app.ui2.DefaultIntentFilter;
import app.ui2.LocalizedActivity;
import app.ui2.SplashAnimationListener;
import app.ui2.SplashBindingAction;
import app.ui2.SplashCountdownTimer;
import app.ui2.SplashRunnable;
import app.ui2.SplashSwapListener;
import app.ui2.CrossfadeListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SplashActivity extends LocalizedActivity {
    /**
     * Always 0. It serves as the start of ranges, as View.VISIBLE in setVisibility, and as the
     * private mode for getSharedPreferences.
     */
    public static final int ZERO_VALUE;
    /**
     * Only scheduleNextScreen sets this, from a live network check. fetchRemoteConfigAndNavigate
     * calls fetchAndActivate only while it is true.
     */
    public boolean hasInternet;
    /**
     * Assigned in fetchRemoteConfigAndNavigate before storeRemoteValues reads it.
     * storeRemoteValues throws NullPointerException if it is still null.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Only showInterstitialAd reads this; while it is null, no ad is shown.
     */
    public InterstitialAd splashAd;
    /**
     * Set true once a next screen is launched or back is pressed. After that, focus changes no
     * longer show the ad, swapImage stops chaining fades, and fetchRemoteConfigAndNavigate
     * launches nothing more.
     */
    public boolean navigationStarted;
    public boolean adShown;
    /**
     * animateImages builds both stored animators but does not start them; swapImage starts
     * fadeOutAnimator.
     */
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator imageAnimator;
    /**
     * Only initSplash creates and starts this, so on the offline path it stays null and every
     * cancel call is guarded.
     */
    public SplashCountdownTimer timeoutTimer;
    /**
     * fetchRemoteConfigAndNavigate sets this. From then on, each onResume posts a fresh delayed
     * navigation through scheduleNextScreen.
     */
    public boolean resumeCheckPending;
    /**
     * With a network, this 16000 ms value is both the progress bar duration and the scheduled
     * navigation delay. noInternetDelayMillis plays the same two roles offline with 2500 ms.
     */
    public final long internetTimeoutMillis;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread. onDestroy, onKeyDown and
     * showInterstitialAd pass a null token, which clears every pending callback.
     */
    public final Handler handler;
    public final long noInternetDelayMillis;
    /**
     * Built by the lazy initializer on the first getBinding call, which onCreate makes for
     * setContentView; later reads share that one binding.
     */
    public final Lazy binding;
    /**
     * Registered for the "LoadInterstitial" local broadcast only in initSplash, and unregistered
     * in onDestroy.
     */
    public final UpdateReceiver interstitialReceiver;

    public SplashActivity() {
        internetTimeoutMillis = 16000L;
        handler = new Handler(Looper.getMainLooper());
        noInternetDelayMillis = 2500L;
        binding = LazyKt.lazy(new SplashBindingAction(this, 0));
        interstitialReceiver = new UpdateReceiver(this, 8);
    }

    /**
     * Builds three 1.5 s linear animators, each running from 1 to 0 with a different
     * CrossfadeListener mode (0, 1, 2), and starts only the third. The first two are kept in
     * fields so end listeners can chain them. swapImage starts fadeOutAnimator when a fade ends,
     * unless navigation has begun.
     */
    public final void animateImages(ShapeableImageView img1, ShapeableImageView img2) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, ZERO_VALUE);
        animator.setDuration(1500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CrossfadeListener(img1, img2, 0));
        animator.addListener(new SplashSwapListener(this, img1, img2));
        imageAnimator = animator;
        ValueAnimator animator2 = ValueAnimator.ofFloat(1.0f, ZERO_VALUE);
        animator2.setDuration(1500L);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new CrossfadeListener(img1, img2, 1));
        animator2.addListener(new SplashAnimationListener(img2, this, 0));
        fadeOutAnimator = animator2;
        ValueAnimator animator3 = ValueAnimator.ofFloat(1.0f, ZERO_VALUE);
        animator3.setDuration(1500L);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new CrossfadeListener(img1, img2, 2));
        animator3.start();
        animator3.addListener(new SplashAnimationListener(img1, this, 1));
    }

    /**
     * Casts the lazy value. The first call runs the SplashBindingAction initializer given in the
     * constructor.
     */
    public final SplashBinding getBinding() {
        return (SplashBinding) this.binding.getValue();
    }

    /**
     * Online start-up path, reached after consent. The timeout timer starts first;
     * scheduleNextScreen, showInterstitialAd, fetchRemoteConfigAndNavigate and onDestroy cancel
     * it.
     */
    public final void initSplash() {
        (this.timeoutTimer = new SplashCountdownTimer(this)).start();
        if (PurchaseState.adsEnabled) {
            // ZERO_VALUE is View.VISIBLE, so the ad area shows only while ads are enabled.
            // Otherwise it keeps its space but is hidden.
            getBinding().adContainer.setVisibility(ZERO_VALUE);
        } else {
            getBinding().adContainer.setVisibility(View.INVISIBLE);
        }
        Log.e("TAG", "internet available: ");
        RemoteConfigDefaults.setInternetState(this, true);
        // Constructed only for its constructor's effects; no reference is kept.
        new RemoteConfigFetcher(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new DefaultIntentFilter();
        filter.addAction("LoadInterstitial");
        broadcastManager.registerReceiver(this.interstitialReceiver, filter);
        // The progress bar fills over the same 16000 ms as the online delay.
        startProgressAnimation((int) this.internetTimeoutMillis);
    }

    /**
     * Animates the progress bar from 0 to its maximum over time milliseconds. The animator sits in
     * a Kotlin ObjectRef so the same object can be passed to the update listener. Callers cast
     * their long delays to int, which is exact for the 16000 and 2500 ms used here.
     */
    public final void startProgressAnimation(int time) {
        final Ref.ObjectRef animatorRef = new Ref.ObjectRef();
        animatorRef.element = ValueAnimator.ofInt(ZERO_VALUE, getBinding().progressBar.getMax());
        ((ValueAnimator) animatorRef.element).setDuration(time);
        ((ValueAnimator) animatorRef.element).addUpdateListener(new ProgressUpdateListener(1, this, animatorRef));
        ((ValueAnimator) animatorRef.element).addListener(new ProgressAnimatorListener(this, 3));
        ((ValueAnimator) animatorRef.element).start();
    }

    /**
     * Sets up the screen, starts billing and the image fades, then picks a path. With network and
     * ads enabled it requests consent and returns; otherwise it runs the offline set-up below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        BillingManager billingManager = CustomApp.adsManager;
        // CustomApp.adsManager may be null, in which case no billing connection is attempted.
        if (billingManager != null) {
            SplashBindingAction splashBindingAction = new SplashBindingAction(this, 1);
            SplashBindingAction splashBindingAction2 = new SplashBindingAction(this, 2);
            billingManager.startConnection(new androidx.fragment.app.n_2(1, billingManager, splashBindingAction, splashBindingAction2), new ActionRunner(4, billingManager, splashBindingAction2));
        }
        CharSequence text = getResources().getString(R.string.please_wait);

        SpannableString spannableString = new SpannableString(text);
        // The first 4 characters take the accent colour, and
        // the rest are white. The text must be at least 4 characters long or
        // setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_love_u)), ZERO_VALUE, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply the Spannable to the TextView
        getBinding().loadingText.setText(spannableString);

        // Both image views must exist in the layout; checkNotNullExpressionValue throws, naming
        // the binding field, if either is null.
        ShapeableImageView img1 = getBinding().imageViewCenter;
        Intrinsics.checkNotNullExpressionValue(img1, "binding.imageViewCenter");
        ShapeableImageView img2 = getBinding().imageViewCenter2;
        Intrinsics.checkNotNullExpressionValue(img2, "binding.imageViewCenter2");
        animateImages(img1, img2);
        if (AppUtils.isNetworkAvailable(this) && PurchaseState.adsEnabled) {
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).setDebugGeography(1).addTestDeviceHashedId("C95838394317585D768181843FF14FAA").build();
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
            // A separate ConsentInfoListener instance is passed as the success callback and as the
            // failure callback.
            UserMessagingPlatform.getConsentInformation(this)
                    .requestConsentInfoUpdate(this, params, new ConsentInfoListener(this), new ConsentInfoListener(this));
            // Returning here skips the offline set-up, so the connectivity receiver and
            // scheduleNextScreen in onCreate are used only when the device is offline or ads are
            // disabled.
            return;
        }
        getBinding().adContainer.setVisibility(View.INVISIBLE);
        CustomApp application = CustomApp.instance;
        if (application != null) {
            // The connectivity receiver is stored on, and registered with, the application rather
            // than this activity, so onDestroy does not remove it.
            UpdateReceiver broadcastReceiver = new UpdateReceiver(new RemoteConfigCallback(application), 10, ZERO_VALUE);
            application.receiver = broadcastReceiver;
            // On API 33 and above, registration goes through PlayerUtils.registerReceiverOnApp;
            // older releases use the plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PlayerUtils.registerReceiverOnApp(application, broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } else {
                application.registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        }
        Log.e("TAG", "No internet: ");
        RemoteConfigDefaults.setInternetState(this, false);
        // scheduleNextScreen checks the network again. Offline, the delay is 2500 ms. When this
        // path is taken because ads are disabled while online, the delay is 16000 ms, while the
        // bar below fills in 2500 ms.
        scheduleNextScreen();
        startProgressAnimation((int) this.noInternetDelayMillis);
    }

    /**
     * Stops the timeout timer (null on the offline path), drops every pending handler runnable and
     * unregisters the local receiver.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer splashCountdownTimer = this.timeoutTimer;
        if (splashCountdownTimer != null) {
            splashCountdownTimer.cancel();
        }
        this.handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.interstitialReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process rather than just this screen. Other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Setting the flag first stops onWindowFocusChanged and swapImage from acting while
            // the process shuts down.
            this.navigationStarted = true;
            this.handler.removeCallbacksAndMessages(null);
            finishAffinity();
            Process.killProcess(Process.myPid());
            System.exit(1);
            // Reached only if System.exit returns. Throwing lets the branch end without a return
            // value.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-scheduling happens only after fetchRemoteConfigAndNavigate has set resumeCheckPending;
     * before that, resuming does nothing extra.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumeCheckPending) {
            scheduleNextScreen();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus gain before navigation tries the splash ad again, so an ad that loaded while
        // the window lacked focus gets another chance when focus returns.
        if (hasFocus && !this.navigationStarted) {
            showInterstitialAd();
            Log.e("TAG", "onFocus Changed: 1");
        }
        // The decor view flags are reapplied on every focus change, whether focus was gained or
        // lost.
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(5894);
    }

    /**
     * Shows the interstitial only when one is loaded, the calling thread has a Looper, and the
     * window has focus. The app-open manager's skipNextAd flag is set as soon as an ad exists,
     * even if focus is missing and nothing is shown yet.
     */
    public final void showInterstitialAd() {
        if (this.splashAd != null && Looper.myLooper() != null) {
            AppOpenManager appOpenManager = CustomApp.appOpenManager;
            if (appOpenManager != null) {
                appOpenManager.skipNextAd = true;
            }
            if (hasWindowFocus()) {
                // Clearing pending runnables and cancelling the timer stops the scheduled
                // navigation and the timeout from firing while the ad is on screen.
                this.handler.removeCallbacksAndMessages(null);
                InterstitialAd interstitialAd = this.splashAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                CountDownTimer splashCountdownTimer = this.timeoutTimer;
                if (splashCountdownTimer != null) {
                    splashCountdownTimer.cancel();
                }
            }
        }
    }

    /**
     * Cancels the timeout and posts one SplashRunnable, delayed 16000 ms with a network and 2500
     * ms without. Each call adds a runnable without removing earlier ones, so repeated onResume
     * calls can queue several.
     */
    public final void scheduleNextScreen() {
        CountDownTimer splashCountdownTimer = this.timeoutTimer;
        if (splashCountdownTimer != null) {
            splashCountdownTimer.cancel();
        }
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
        this.hasInternet = isNetworkAvailable;
        this.handler.postDelayed(new SplashRunnable(this, 1), isNetworkAvailable ? this.internetTimeoutMillis : this.noInternetDelayMillis);
    }

    /** Consent is settled (or failed): the online splash starts. */
    public final void onConsentDone() {
        initSplash();
    }

    /** A splash step is over (delay, failed or dismissed ad): go on to the next screen. */
    public final void navigateNext() {
        fetchRemoteConfigAndNavigate();
    }

    /**
     * Another entry point into fetchRemoteConfigAndNavigate, with no checks of its own.
     */
    public final void proceedToNext() {
        fetchRemoteConfigAndNavigate();
    }

    /** The 16 s online timeout ran out. */
    public final void handleTimerFinished() {
        fetchRemoteConfigAndNavigate();
    }

    /** The splash ad is the loaded interstitial. */
    public final void showAppOpenAd() {
        showInterstitialAd();
    }

    /** One image cross-fade ended: the next one starts, until navigation begins. */
    public final void swapImage(ShapeableImageView next, ShapeableImageView target) {
        if (!this.navigationStarted && this.fadeOutAnimator != null) {
            this.fadeOutAnimator.start();
        }
    }

    /**
     * Order of steps: apply fetch settings, load XML defaults, copy remote strings to preferences,
     * start a fetch when online, then launch the next screen. The activity is always finished at
     * the end.
     */
    public final void fetchRemoteConfigAndNavigate() {
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        this.remoteConfig = remoteConfig;
        int[] configIds = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A 60 s fetch timeout and a 0 s minimum fetch interval, so cached values are never reused
        // because of their age.
        settingsBuilder.fetchTimeoutInSeconds = 60L;
        settingsBuilder.minimumFetchIntervalInSeconds = 0L;
        if (remoteConfig != null) {
            Callable<Void> fetchTask = () -> {
                remoteConfig.setConfigSettings(settingsBuilder);
                return null;
            };
            // The settings are applied on the remote config executor, and the returned task is not
            // awaited.
            Tasks.call(remoteConfig.executor, fetchTask);
        }
        FirebaseRemoteConfig remoteConfig2 = this.remoteConfig;
        if (remoteConfig2 != null) {
            Context context = remoteConfig2.context;
            HashMap defaultsMap = new HashMap();
            // Read the key/value defaults from the XML resource
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Event codes follow XmlPullParser: 1 (END_DOCUMENT) ends the loop, 2
                    // (START_TAG) records the tag name, 3 (END_TAG) closes an element, and 4
                    // (TEXT) supplies a key or a value.
                    for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                        if (eventType == 2) {
                            tagName = parser.getName();
                        } else if (eventType != 3) {
                            if (eventType == 4 && tagName != null) {
                                // The hash comparison only pre-filters; the equals calls decide
                                // between key and value. Text inside any other tag logs a warning
                                // and is dropped.
                                int hashCode = tagName.hashCode();
                                if (hashCode != 106079) {
                                    if (hashCode != 111972721 || !tagName.equals("value")) {
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    } else {
                                        value = parser.getText();
                                    }
                                } else if (tagName.equals("key")) {
                                    key = parser.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        } else {
                            // At each entry end tag, the pair is saved only if both parts were
                            // seen, and both are then reset. For example, an entry holding only a
                            // key logs a warning, adds nothing, and cannot lend its key to the
                            // next entry.
                            if (parser.getName().equals("entry")) {
                                if (key == null || value == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    defaultsMap.put(key, value);
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing the tag on every end tag means whitespace text between
                            // elements is not read as a key or a value.
                            tagName = null;
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            try {
                ConfigContainer.Builder builder = ConfigContainer.newBuilder();
                // The map becomes the JSON body of a config container, which is put into the
                // defaults cache without waiting for the result.
                builder.builderConfigsJson = new JSONObject(defaultsMap);
                ConfigContainer defaults = builder.build();
                remoteConfig2.defaultConfigsCache.put(defaults).onSuccessTask(FirebaseExecutors.directExecutor(), unusedContainer -> Tasks.forResult(null));
            } catch (JSONException e2) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                Tasks.forResult(null);
            }
        }
        // Reads config values straight away, before the fetch below has run.
        storeRemoteValues();
        if (this.hasInternet) {
            FirebaseRemoteConfig performFetch = this.remoteConfig;
            Intrinsics.checkNotNull(performFetch);
            // Runs only while hasInternet is true. The completion listener is registered with this
            // activity as its scope.
            performFetch.fetchAndActivate().addOnCompleteListener(this, new SplashCompleteListener(this, 1));
        }
        // Set before any launch, so that resuming this activity later schedules another pass.
        this.resumeCheckPending = true;
        CountDownTimer splashCountdownTimer = this.timeoutTimer;
        if (splashCountdownTimer != null) {
            splashCountdownTimer.cancel();
        }
        // Routing: with no language chosen yet, it opens LanguageActivity. With a language chosen
        // but the demo not yet shown, it opens HelpScreenActivity with a "splash" extra. Otherwise
        // it opens PremiumActivity with isFromSplash after logging events.
        if (!this.navigationStarted) {
            SharedPreferencesHelper.getInstance();
            if (!getSharedPreferences("remote_config_preferences", ZERO_VALUE).getBoolean("KEY_LANGUAGE", false)) {
                this.navigationStarted = true;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                AppUtils.logEvent(firebaseAnalytics, "newUsrSplsh_Opn");
                startActivity(new Intent(this, LanguageActivity.class));
            } else {
                SharedPreferencesHelper.getInstance();
                if (!getSharedPreferences("remote_config_preferences", ZERO_VALUE).getBoolean("IS_DEMO_SHOWN", false)) {
                    this.navigationStarted = true;
                    startActivity(new Intent(this, HelpScreenActivity.class).putExtra("splash", "splash"));
                } else {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this)");
                    AppUtils.logEvent(firebaseAnalytics2, "returnUsrSplsh_Opn");
                    this.navigationStarted = true;
                    // The session count is reset to 0 only on this returning-user route.
                    PurchaseState.sessionCount = ZERO_VALUE;
                    if (AppUtils.isNetworkAvailable(this)) {
                        FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(this@SplashActivity)");
                        AppUtils.logEvent(firebaseAnalytics3, "usrLandAtHom_wthNet");
                    } else {
                        FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(this@SplashActivity)");
                        AppUtils.logEvent(firebaseAnalytics4, "usrLandAtHom_NoNet");
                    }
                    startActivity(new Intent(this, PremiumActivity.class).putExtra("isFromSplash", true));
                }
            }
        }
        // Runs on every call, so the splash closes even when navigationStarted was already set and
        // no new screen was started.
        finish();
    }

    /**
     * Copies 14 remote strings, keyed by the first 14 names in TATTOOS_ARRAY, into preferences.
     * The array must hold at least 14 names and remoteConfig must be set, or this throws.
     */
    public final void storeRemoteValues() {
        String trimmed;
        for (int i = ZERO_VALUE; i < 14; i++) {
            FirebaseRemoteConfig config = this.remoteConfig;
            Intrinsics.checkNotNull(config);
            String[] keys = SharedPreferencesHelper.TATTOOS_ARRAY;
            String value = config.getString(keys[i]);
            // Trim surrounding whitespace to test whether the remote value is empty
            int end = value.length() - 1;
            int start = ZERO_VALUE;
            boolean startFound = false;
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare((int) value.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            // The trimmed text only decides whether the value is blank; the untrimmed value is
            // what gets stored.
            trimmed = value.subSequence(start, end + 1).toString();
            if (!TextUtils.isEmpty(trimmed)) {
                SharedPreferencesHelper.getInstance();
                SharedPreferencesHelper.putString2(this, keys[i], value);
            } else {
                Log.e("storeValues", "storeValues: empty");
                SharedPreferencesHelper.getInstance();
                String str = keys[i];
                Intrinsics.checkNotNullExpressionValue(str, "SharedPreferencesHelper.TATTOOS_ARRAY[i]");
                String packageName = getPackageName();
                // For a blank remote value, the fallback is the app string resource with the same
                // name. With no such resource, getIdentifier returns 0 and getString throws
                // Resources.NotFoundException.
                String string = getString(getResources().getIdentifier(str, "string", packageName));
                Intrinsics.checkNotNullExpressionValue(string, "getString(resId)");
                SharedPreferencesHelper.putString2(this, str, string);
            }
        }
    }

    static {
        ZERO_VALUE = 0;
    }
}
