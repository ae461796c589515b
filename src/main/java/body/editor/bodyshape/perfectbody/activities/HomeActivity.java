/*
 * Runs the home screen of a photo body editor and routes every image source to a crop step.
 * onCreate loads the home and exit interstitials, builds launcher entries and tool cards, prepares
 * a bottom-sheet dialog with its own native ad, and fills a ViewPager2 with three OnboardingItem
 * pages. Gallery taps go through requestMediaPermissions (request code 2) and then an
 * interstitial. Camera taps go through requestCameraPermissions (code 999) and then
 * AppUtils.launchCamera (code 1103). Picked, captured and shared images all reach startCrop, which
 * starts UCrop (code 69); a good result stores croppedFilePath and shows the home interstitial.
 * The flows share selectedImageUri, cameraImageUri, croppedFilePath and isRequestingPermissions.
 */
package body.editor.bodyshape.perfectbody.activities;

import C4.h_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.Pair;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdManager;
import ads.ProductDetailsListener;
import ads.RemoteConfigStore;

import app.remoteconfig.ConfigFetchCallback;
import app.remoteconfig.RemoteConfigDefaults;
import app.utils.AppUtils;
import app.ui2.AdLoadListener;
import app.ui2.DialogDismissListener3;
import app.ui2.DismissClickListener;
import app.ui2.HomeActivityDelayReset;
import app.ui2.HomeClickAction;
import app.ui2.HomeCloseClickListener;
import app.ui2.HomeImageLoadLauncher;
import app.ui2.HomePageChangeCallback;
import app.ui2.HomeStartupRunnable;
import app.ui2.HomeUpdateCoroutine;
import app.ui2.IndexedBooleanFunction;
import app.ui2.LocalizedActivity;
import app.ui2.MultiTypeAdapter;
import app.ui2.OpenGalleryAction;
import app.ui2.PermissionDialogListener;
import app.ui2.PermissionRationaleClickListener;

import b0.f_2;

import purchase.PurchaseState;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import browser.UrlActivity;

import callbacks.UpdateInfoCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.ucrop.UCrop;


import body.editor.bodyshape.perfectbody.multiImageSelection.models.ImagesCollectionModel;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.ItemClickListener2;

import app.callbacks.DispatchingCallback;

import model.OnboardingItem;

import receivers.UpdateReceiver;

import review.ReviewCompleteListener;

import storage.PreferenceStore;

import tasks.FailureLogger;

import update.UpdateChecker;

/**
 * Receives its own View.OnClickListener events for the settings and premium buttons. Through
 * ConfigFetchCallback.onSuccess, a remote-config answer decides whether the home native ad is
 * loaded or its frame is hidden.
 */
public final class HomeActivity extends LocalizedActivity implements View.OnClickListener, ItemClickListener2, ConfigFetchCallback {
    public static final int INITIAL_VALUE = 0;

    /** Registered in onCreate, unregistered in onDestroy. */
    public final UpdateReceiver connectivityReceiver = new UpdateReceiver(this, 10, 0);

    /**
     * Bound to the view R.id.home_layout_skin5 in onCreate. A tap on it, or a "Tattoo" shortcut
     * extra through performClick, runs HomeClickAction kind 5.
     */
    public ConstraintLayout tattooLayout;

    /**
     * Bound to the view R.id.home_layout_skin2. A tap on it, or a "Waist" shortcut extra through
     * performClick, runs HomeClickAction kind 6.
     */
    public ConstraintLayout waistLayout;

    /**
     * Read only in onResume. The review flow is requested when this is true and the
     * KEY_IN_APP_REVIEW_DIALOG preference is false.
     */
    public boolean canShowReview;

    /**
     * requestMediaPermissions sets this to true on entry and returns at once while it stays true.
     * No other method in this class assigns it. Right after setting it, requestMediaPermissions
     * launches a HomeActivityDelayReset coroutine.
     */
    public boolean isRequestingPermissions;

    /**
     * Created in onCreate. Its items are the three OnboardingItem pages in upgradeList, and it
     * backs R.id.home_viewpager.
     */
    public MultiTypeAdapter imageViewPagerAdapter;

    /**
     * Kept across recreation under the bundle key "mCurrentCameraPhotoPath", written in
     * onSaveInstanceState and read back in onRestoreInstanceState.
     */
    public String photoPath;

    /**
     * Points to this activity once onCreate assigns it, and is null before that.
     * requestCameraPermissions and several onActivityResult branches pass it to ContextCompat, so
     * they must run after onCreate.
     */
    public HomeActivity context;

    /**
     * The absolute path of the last UCrop output, set just before the home interstitial with
     * HomeClickAction kind 10 is shown.
     */
    public String croppedFilePath;

    public ImageView settingsButton;

    /**
     * Shown in onResume when PurchaseState.adsEnabled is true and set to GONE otherwise. A tap
     * opens PremiumActivity.
     */
    public ImageView premiumButton;

    /**
     * The camera image address. When it is null at a camera result, onActivityResult rebuilds it
     * from the "URI" entry of storageUnit.
     */
    public Uri cameraImageUri;

    /**
     * Created in onCreate. onActivityResult reads its "URI" string as the fallback for
     * cameraImageUri.
     */
    public PreferenceStore storageUnit;

    /**
     * The last image handed to startCrop, from any source: the gallery picker, the camera,
     * CustomApp.selectedImagePath, the multi-image picker or a shared intent.
     */
    public Uri selectedImageUri;

    /**
     * Limits the notification permission check to once per start. onResume sets it and onStop
     * clears it, so each return from the stopped state checks again on API 33 and later.
     */
    public boolean notificationRequested;

    /**
     * Built in onCreate with layout_loading_sheet and a transparent window. Its discard, save and
     * bottom-action views carry HomeCloseClickListener kinds 0, 1 and 2.
     */
    public h_2 loadingDialog;

    /**
     * The R.id.sheet_native_ad frame inside loadingDialog, not the home screen's
     * R.id.native_ad_framelayout. onCreate sets it to GONE when the NATIVE_HOME ad unit id starts
     * with "//".
     */
    public FrameLayout nativeAdFrameLayout;

    public NativeAd nativeAdNew;

    public TextView titleTextView;

    public TextView descTextView;

    public ConstraintLayout featureLayoutOne;

    public ConstraintLayout featureLayoutTwo;

    /**
     * Bound to R.id.home_layout_skin. A tap on it, or a "Skin Color" shortcut extra, runs
     * HomeClickAction kind 4.
     */
    public ConstraintLayout skinColorLayout;

    // Request codes used with startActivityForResult / requestPermissions
    public final int pickImageRequest;

    /**
     * The request code for the storage or media request in requestMediaPermissions. Its answer
     * reaches the first branch of onRequestPermissionsResult.
     */
    public final int storagePermissionRequest;

    /**
     * The request code for the storage settings screen. On return, onActivityResult checks storage
     * access again and restarts the gallery flow if access is now granted.
     */
    public final int storageSettingsRequest;

    /**
     * The request code for the camera settings screen. On return, onActivityResult checks CAMERA
     * and launches the camera under 1103 if it is granted.
     */
    public final int cameraSettingsRequest;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler delayHandler;

    /**
     * The log tag used by onResume and by the crop error branch of onActivityResult.
     */
    public final String tag;

    public String message;

    /**
     * Lazy holders are created in the constructor but do nothing until their first getValue. The
     * ReviewManager is built the first time onResume needs a review flow.
     */
    public final Lazy reviewManager$delegate;

    /**
     * The AdManager for "INTERSTITIAL_HOME_ACTIVITY". onCreate loads that interstitial, and the
     * same manager loads the "NATIVE_HOME" ad in onSuccess.
     */
    public final Lazy interstitialAdManager$delegate;

    /**
     * The AdManager for "INTERSTITIAL_EXIT_ACTIVITY". It is loaded in onCreate and shown only by
     * handleExit.
     */
    public final Lazy exitAdManager$delegate;

    /**
     * The request code for the POST_NOTIFICATIONS request made in onResume. Its denial path in
     * onRequestPermissionsResult shows the notification_is_disabled dialog.
     */
    public final int requestCode;

    /**
     * Replaced in onCreate by the three home pages. The pager adapter's items field holds this
     * same list.
     */
    public ArrayList upgradeList;

    /**
     * HomeStartupRunnable kind 0. onCreate posts a different instance, kind 1, after 5000 ms.
     */
    public final HomeStartupRunnable startupRunnable;

    public String pendingAction;

    /** The tool picked on Home (skin, tattoo, waist, body, try) and its label, for the gallery and editor. */
    public String lastAction = "";
    public String lastText = "";
    /**
     * Exposed as the gallery-clicked flag through getGalleryClicked and setGalleryClicked.
     */
    public boolean actionClicked;
    /** Request code of the app-settings screen opened from the storage permission dialogs. */
    public final int writeStorageRequestCode = 8;

    /**
     * Request codes in use: 1, 2, 8, 9, 100 and 999 from the fields and calls here, plus the
     * literals 69, 1103, 1234, 2000, 2003 and 3336 in onActivityResult (96 there is the crop
     * screen's error result). A new code must not collide with any of them, or two flows share one
     * branch.
     */
    public HomeActivity() {
        LazyKt.lazy(new HomeClickAction(this, 3));
        pickImageRequest = 1;
        storagePermissionRequest = 2;
        storageSettingsRequest = 8;
        cameraSettingsRequest = 9;
        delayHandler = new Handler(Looper.getMainLooper());
        tag = "HomeActivityFb";
        String.valueOf(System.currentTimeMillis());
        message = "";
        LazyKt.lazy(new HomeClickAction(this, 2));
        // Kotlin's lazy runs each HomeClickAction initializer at most once, on the first getValue.
        // The casts where these are used show that kind 12 yields the ReviewManager and kinds 0
        // and 1 yield the two AdManagers.
        reviewManager$delegate = LazyKt.lazy(new HomeClickAction(this, 12));
        interstitialAdManager$delegate = LazyKt.lazy(new HomeClickAction(this, 0));
        exitAdManager$delegate = LazyKt.lazy(new HomeClickAction(this, 1));
        requestCode = 100;
        upgradeList = new ArrayList<>();
        startupRunnable = new HomeStartupRunnable(this, 0);
        pendingAction = "";
    }

    /**
     * Static, and takes the activity as a parameter. When PurchaseState.backPressedEnabled is true
     * it shows the exit interstitial with HomeClickAction kind 13. Otherwise it opens ExitActivity
     * under 1234, and a RESULT_OK there brings the user back into the gallery flow through
     * onActivityResult. In both cases it then logs whether settings were opened.
     */
    public static final void handleExit(HomeActivity homeActivity) {
        if (PurchaseState.backPressedEnabled) {
            PurchaseState.adCounter = -1;
            ((AdManager) homeActivity.exitAdManager$delegate.getValue()).showInterstitialAd(homeActivity, "INTERSTITIAL_EXIT_ACTIVITY", new HomeClickAction(homeActivity, 13));
        } else {
            homeActivity.startActivityForResult(new Intent(homeActivity, ExitActivity.class), 1234);
        }
        // In this class only onClick sets recreated, and it does so when settings is tapped. The
        // logged event therefore records whether settings were opened before exiting.
        if (homeActivity.recreated) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
            AppUtils.logEvent(firebaseAnalytics, "extHom_acton");
            Log.d("MYTAG", "Exit: Yes");
        } else {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
            AppUtils.logEvent(firebaseAnalytics, "extHom_NoActon");
            Log.d("MYTAG", "Exit: Not");
        }
    }

    /** Asked again from the camera permission dialogs. */
    public final void checkStoragePermission() {
        // The request goes out under code 999, so its answer reaches the camera branch of
        // onRequestPermissionsResult.
        requestCameraPermissions();
    }

    /** A feature card was tapped: the gallery opens for it (ClickDispatcher kind 4). */
    public final void openGallery() {
        // The gallery is not opened directly. requestMediaPermissions first makes sure storage or
        // media access is held, and only then shows the interstitial that carries
        // OpenGalleryAction.
        requestMediaPermissions();
    }

    public final boolean getGalleryClicked() {
        return this.actionClicked;
    }

    public final void setGalleryClicked(boolean clicked) {
        this.actionClicked = clicked;
    }

    /**
     * Returns the tool recorded in lastAction. The gallery and editor flows read it to know which
     * tool was picked.
     */
    public final String getClickSource() {
        return this.lastAction;
    }

    public final void setClickSource(String source) {
        this.lastAction = source;
    }

    /** The loaded native ad, as the ad loader callback stores it. */
    public final NativeAd getNativeAd() {
        return this.nativeAdNew;
    }

    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAdNew = nativeAd;
    }

    /**
     * Remote-config callback. When no ad should show, the frame is set to GONE so it takes no
     * space.
     */
    @Override
    public final void onSuccess(boolean showAd) {
        // When showAd is true, the ad goes into the home screen's own native_ad_framelayout using
        // the rounded native layout and the "NATIVE_HOME" key.
        if (showAd) {
            AdManager adManager = getInterstitialAdManager();
            View findViewById = findViewById(R.id.native_ad_framelayout);
            adManager.loadNativeAd(R.layout.native_ad_layout_rounded, (FrameLayout) findViewById, "NATIVE_HOME", false, IndexedBooleanFunction.TWO);
        } else {
            ((FrameLayout) findViewById(R.id.native_ad_framelayout)).setVisibility(View.GONE);
        }
    }

    /**
     * Each pass builds the list of missing permissions. On API 33 and later that is only
     * READ_MEDIA_IMAGES; below it is WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE. If anything
     * is missing, it asks under code 2 and stops; the answer comes back through
     * onRequestPermissionsResult. With nothing missing, it shows the home interstitial with
     * OpenGalleryAction. For example, on API 30 with READ granted and WRITE denied, the list is
     * [WRITE_EXTERNAL_STORAGE] and a request goes out.
     */
    public final void requestMediaPermissions() {
        // While the flag is set, a second call, such as a quick double tap, does nothing.
        if (this.isRequestingPermissions) {
            return;
        }
        this.isRequestingPermissions = true;
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            // TIRAMISU is API 33, where READ_MEDIA_IMAGES takes over from the external storage
            // permissions for reading images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.READ_MEDIA_IMAGES");
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
            }
            // Launched on every pass that gets past the guard, before the permission result is
            // known. It belongs to the lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeActivityDelayReset(this, null));
            if (!arrayList.isEmpty()) {
                // Returning here keeps the interstitial and the gallery from starting until the
                // user has answered.
                ActivityCompat.requestPermissions(this, arrayList.toArray(new String[0]), this.storagePermissionRequest);
                return;
            }
        } catch (Exception e4) {
            // Any exception during the checks ends the call quietly, with no request and no
            // interstitial.
            return;
        }
        // Reached only when every needed permission is already granted.
        getInterstitialAdManager().showInterstitialAd(this, "INTERSTITIAL_HOME_ACTIVITY", new OpenGalleryAction(this));
    }

    /**
     * Checks CAMERA on every version, plus the storage or media permissions for the running API
     * level. A non-zero result means the permission is not granted, since PERMISSION_GRANTED is 0.
     * Any missing permissions are requested together under code 999. When nothing is missing this
     * method does nothing: the camera is launched from the 999 result or from the camera settings
     * return, not from here.
     */
    public final void requestCameraPermissions() {
        int cameraResult = ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA");
        int writeResult = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readResult = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE");
        // READ_MEDIA_IMAGES is checked on every version but added to the request only on API 33
        // and later.
        int mediaResult = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_IMAGES");
        ArrayList<String> arrayList = new ArrayList<>();
        if (cameraResult != 0) {
            arrayList.add("android.permission.CAMERA");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (mediaResult != 0) {
                arrayList.add("android.permission.READ_MEDIA_IMAGES");
            }
        } else {
            if (writeResult != 0) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readResult != 0) {
                arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        }
        if (!arrayList.isEmpty()) {
            ActivityCompat.requestPermissions(this, arrayList.toArray(new String[0]), 999);
        }
    }

    public final AdManager getInterstitialAdManager() {
        return (AdManager) this.interstitialAdManager$delegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.pickImageRequest) {
            // Other results for this code are ignored.
            if (resultCode == Activity.RESULT_OK) {
                boolean pickedFromGallery = false;
                // An intent that carries data and whose action is not IMAGE_CAPTURE counts as a
                // gallery pick. A null intent, or one with no data, counts as a camera capture.
                // For example, a camera app that returns a null intent sends the flow to
                // cameraImageUri.
                if (intent != null && intent.getData() != null) {
                    String action = intent.getAction();
                    pickedFromGallery = action == null || !action.equals("android.media.action.IMAGE_CAPTURE");
                }
                if (pickedFromGallery) {
                    Uri data = intent.getData();
                    this.selectedImageUri = data;
                    if (data == null) {
                        return;
                    }
                    startCrop(data);
                    Log.e("TAG2", "selectedImageUrites: ");
                } else {
                    // cameraImageUri can be null here, for instance after the activity was
                    // recreated while the camera was open. In that case the saved "URI" preference
                    // supplies it.
                    if (this.cameraImageUri == null) {
                        String savedUri = null;
                        PreferenceStore preferenceStore = this.storageUnit;
                        if (preferenceStore != null) {
                            savedUri = preferenceStore.preferences.getString("URI", "");
                        }
                        this.cameraImageUri = Uri.parse(savedUri);
                    }
                    this.selectedImageUri = this.cameraImageUri;
                    startCrop(this.selectedImageUri);
                    Log.e("TAG2", "onActivityResult camera: ");
                    Log.e("pathCamera", "pathCamera: " + this.selectedImageUri);
                }
                Log.e("selectedImageUrites", "" + this.selectedImageUri);
            }
        } else if (requestCode == 2003) {
            if (resultCode == Activity.RESULT_OK && !"".equals(CustomApp.selectedImagePath)) {
                FirebaseAnalytics firebaseAnalytics = CustomApp.analytics;
                if (firebaseAnalytics != null) {
                    AppUtils.logScreenOpened(firebaseAnalytics, "gallery");
                }
                Log.e("TAG2", "gallery: ");
                this.selectedImageUri = Uri.parse("file://" + CustomApp.selectedImagePath);
                startCrop(this.selectedImageUri);
            }
        } else if (requestCode == 1103) {
            // 1103 is the request code that AppUtils.launchCamera is given in this class. The
            // captured image is read back from AppUtils.getCameraImageFile and cropped.
            if (resultCode == Activity.RESULT_OK) {
                FirebaseAnalytics firebaseAnalytics = CustomApp.analytics;
                if (firebaseAnalytics != null) {
                    AppUtils.logScreenOpened(firebaseAnalytics, "camera");
                }
                File file = null;
                HomeActivity activity = this.context;
                if (activity != null) {
                    file = AppUtils.getCameraImageFile(activity);
                }
                startCrop(Uri.fromFile(file));
            }
        } else if (requestCode == 1234) {
            // 1234 is ExitActivity's result. RESULT_OK sends the user into the gallery flow, and
            // any other result is only logged.
            if (resultCode == Activity.RESULT_OK) {
                requestMediaPermissions();
            } else {
                Log.d("MYTAG", "onActivityResult: ");
            }
        } else if (requestCode == 3336) {
            // resultCode is not checked here, only the extras. CHOOSE_IMG restarts the gallery
            // flow, goToStudio shows the home interstitial with HomeClickAction kind 9, and an
            // intent with neither extra does nothing.
            if (intent != null) {
                if (intent.hasExtra("CHOOSE_IMG")) {
                    requestMediaPermissions();
                } else if (intent.hasExtra("goToStudio")) {
                    Log.d("Studio", "onActivityResult:  goToStudio");
                    getInterstitialAdManager().showInterstitialAd(this, "INTERSTITIAL_HOME_ACTIVITY", new HomeClickAction(this, 9));
                }
            }
        } else if (requestCode == this.storageSettingsRequest) {
            // The settings screen returns no permission result, so the storage permission that
            // requestMediaPermissions asks for is checked again on return. Nothing happens if it
            // is still denied.
            if (ContextCompat.checkSelfPermission(this.context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this.context, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                requestMediaPermissions();
            }
        } else if (requestCode == this.cameraSettingsRequest) {
            // Only CAMERA is checked again here, although requestCameraPermissions also asks for
            // storage. When it is granted, the camera opens directly under 1103.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this.context, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                AppUtils.launchCamera(this, 1103);
            }
        } else if (requestCode == 69 && resultCode != 96) {
            // Result of the UCrop screen
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // UCrop returns the destination given in startCrop, a file URI in the cache
                // directory.
                Uri output = UCrop.getOutput(intent);
                if (output != null) {
                    try {
                        // File(URI) needs an absolute URI with the file scheme, which the cache
                        // destination is. A URISyntaxException is printed, and then no
                        // interstitial shows.
                        this.croppedFilePath = new File(new URI(output.toString())).getAbsolutePath();
                        getInterstitialAdManager().showInterstitialAd(this, "INTERSTITIAL_HOME_ACTIVITY", new HomeClickAction(this, 10));
                    } catch (URISyntaxException e4) {
                        e4.printStackTrace();
                    }
                }
                Log.d("getUrionResult", "" + output);
            }
        } else if (resultCode == 96) {
            // 96 is UCrop's error result code. UCrop.getError reads the cause from the returned
            // intent.
            Log.e(this.tag, "Crop error: " + String.valueOf(intent != null ? UCrop.getError(intent) : null));
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && intent != null) {
            // The multi-image picker returns a list of ImagesCollectionModel. Only the first
            // element's path is cropped.
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("intent_images");
            if (parcelableArrayListExtra != null) {
                this.selectedImageUri = Uri.fromFile(new File(((ImagesCollectionModel) parcelableArrayListExtra.get(0)).path));
                Log.e("selectedImageUri", "selectedImageUri : " + String.valueOf(this.selectedImageUri));
                Uri uri = this.selectedImageUri;
                if (uri == null) {
                    return;
                }
                startCrop(uri);
            } else {
                Log.e("selectedImageUri", "selectedImageUri nhull");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The two ids are tested separately, and a view matches at most one of them.
        int id = view.getId();
        if (id == R.id.home_settings) {
            // Marks that settings were opened, which handleExit later reports in its analytics
            // event.
            this.recreated = true;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            AppUtils.logEvent(firebaseAnalytics, "homSetng_opn");
            getInterstitialAdManager().showInterstitialAd(this, "INTERSTITIAL_HOME_ACTIVITY", new HomeClickAction(this, 11));
        }
        if (id == R.id.purchase_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both interstitials start loading here so they can be ready when a later
        // showInterstitialAd call asks for them.
        getInterstitialAdManager().loadInterstitialAd("INTERSTITIAL_HOME_ACTIVITY");
        ((AdManager) this.exitAdManager$delegate.getValue()).loadInterstitialAd("INTERSTITIAL_EXIT_ACTIVITY");
        Log.d("MYTAG", "create: ");
        Log.d("BackPressedEnabled", " " + PurchaseState.backPressedEnabled);
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so both calls must stay or go together.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        getIntent().getStringExtra("fromStudioExit");
        if (getIntent().hasExtra("fromExit")) {
            // Removing the extra means later reads of this intent object no longer restart the
            // gallery flow.
            getIntent().removeExtra("fromExit");
            requestMediaPermissions();
        }
        RemoteConfigStore.getInstance().getClass();
        getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getString("PERCENT_USER_HOME_SCREEN", "anim");
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("native_ad", Context.MODE_PRIVATE);
        // Both values default to "0" when the "native_ad" preferences hold nothing.
        String adUrl = sharedPreferences.getString("ad_url", "0");
        String adBlocked = sharedPreferences.getString("ad_blocked", "0");
        Log.e("appurl", adBlocked);
        adBlocked.equals("0");
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
        if (adBlocked.equals("2")) {
            Intent intent = new Intent(applicationContext, UrlActivity.class);
            intent.putExtra("url", adUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
        setContentView(R.layout.activity_home);
        Looper mainLooper = Looper.getMainLooper();
        // This uses a new main-looper Handler rather than delayHandler, and posts
        // HomeStartupRunnable kind 1, not the startupRunnable field, after 5000 ms.
        new Handler(mainLooper).postDelayed(new HomeStartupRunnable(this, 1), 5000L);
        Uri emptyUri = Uri.EMPTY;
        // Shortcut intents reopen this activity with FLAG_ACTIVITY_CLEAR_TASK. The
        // "Shortcuts" values must match the strings compared below and in onResume exactly.
        Intent skinIntent = new Intent("android.intent.action.MAIN", emptyUri, this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("Shortcuts", "Skin Color");
        b0.e_2 skinBuilder = new b0.e_2(this, "id1");
        f_2 skinInfo = (f_2) skinBuilder.c;
        skinInfo.d = "Skin Color";
        skinInfo.e = "Skin Color";
        skinInfo.f = IconCompat.createWithResource(this, R.drawable.sc_ic);
        skinInfo.c = new Intent[]{skinIntent};
        f_2 skinShortcut = skinBuilder.a();
        Intent tattooIntent = new Intent("android.intent.action.MAIN", emptyUri, this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("Shortcuts", "Tattoo");
        b0.e_2 tattooBuilder = new b0.e_2(this, "id2");
        f_2 tattooInfo = (f_2) tattooBuilder.c;
        tattooInfo.d = "Tattoo";
        tattooInfo.e = "Tattoo";
        tattooInfo.f = IconCompat.createWithResource(this, R.drawable.tattoo_ic);
        tattooInfo.c = new Intent[]{tattooIntent};
        f_2 tattooShortcut = tattooBuilder.a();
        Intent waistIntent = new Intent("android.intent.action.MAIN", emptyUri, this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("Shortcuts", "Waist");
        b0.e_2 waistBuilder = new b0.e_2(this, "id3 ");
        f_2 waistInfo = (f_2) waistBuilder.c;
        waistInfo.d = "Waist";
        waistInfo.e = "Waist";
        waistInfo.f = IconCompat.createWithResource(this, R.drawable.waist_ic);
        waistInfo.c = new Intent[]{waistIntent};
        f_2 waistShortcut = waistBuilder.a();
        // A plain-text SEND intent whose message carries the app's store listing address, built
        // from getPackageName().
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.share_app_name));
        shareIntent.putExtra("android.intent.extra.TEXT", "Let me recommend you this application\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        b0.e_2 shareBuilder = new b0.e_2(this, "id4");
        f_2 shareInfo = (f_2) shareBuilder.c;
        shareInfo.d = "Share App";
        shareInfo.e = "Share App";
        shareInfo.f = IconCompat.createWithResource(this, R.drawable.share_ic);
        shareInfo.c = new Intent[]{shareIntent};
        f_2 shareShortcut = shareBuilder.a();
        ArrayList arrayList = new ArrayList();
        arrayList.add(skinShortcut);
        arrayList.add(tattooShortcut);
        arrayList.add(waistShortcut);
        arrayList.add(shareShortcut);
        // A failure here is only logged, and the home screen carries on without these launcher
        // entries.
        try {
            b0.h_2.G(this, arrayList);
        } catch (Exception e4) {
            Log.e("TAG", "ShortCuts Warning:\n" + e4);
        }
        // Assigned here, after the shortcut setup, which uses this directly. Any code that reads
        // context must run after this point.
        this.context = this;
        this.storageUnit = new PreferenceStore(this);
        new ProgressDialog(this.context);
        this.settingsButton = (ImageView) findViewById(R.id.home_settings);
        this.premiumButton = (ImageView) findViewById(R.id.purchase_premium);
        this.titleTextView = (TextView) findViewById(R.id.home_title_tv);
        this.descTextView = (TextView) findViewById(R.id.home_desc_tv);
        this.featureLayoutOne = (ConstraintLayout) findViewById(R.id.home_layout_1);
        this.featureLayoutTwo = (ConstraintLayout) findViewById(R.id.home_layout_2);
        this.skinColorLayout = (ConstraintLayout) findViewById(R.id.home_layout_skin);
        this.tattooLayout = (ConstraintLayout) findViewById(R.id.home_layout_skin5);
        this.waistLayout = (ConstraintLayout) findViewById(R.id.home_layout_skin2);
        View view = this.settingsButton;
        if (view != null) {
            view.setOnClickListener(this);
        }
        View view2 = this.premiumButton;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        View view3 = this.settingsButton;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout = this.featureLayoutOne;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout2 = this.featureLayoutTwo;
        if (constraintLayout2 != null) {
            constraintLayout2.setOnClickListener(this);
        }
        TextView textView = this.titleTextView;
        if (textView != null) {
            // A TextView marquee scrolls only while the view is selected, so both texts are marked
            // selected.
            textView.setSelected(true);
        }
        TextView textView2 = this.descTextView;
        if (textView2 != null) {
            textView2.setSelected(true);
        }
        ConstraintLayout constraintLayout3 = this.skinColorLayout;
        if (constraintLayout3 != null) {
            // Each card gets AppUtils.setThrottledClickListener with 1500 ms and its own
            // HomeClickAction kind: skin colour 4, tattoo 5, waist 6, the first layout 7 and the
            // second layout 8.
            AppUtils.setThrottledClickListener(constraintLayout3, 1500L, new HomeClickAction(this, 4));
        }
        ConstraintLayout constraintLayout4 = this.tattooLayout;
        if (constraintLayout4 != null) {
            AppUtils.setThrottledClickListener(constraintLayout4, 1500L, new HomeClickAction(this, 5));
        }
        ConstraintLayout constraintLayout5 = this.waistLayout;
        if (constraintLayout5 != null) {
            AppUtils.setThrottledClickListener(constraintLayout5, 1500L, new HomeClickAction(this, 6));
        }
        ConstraintLayout constraintLayout6 = this.featureLayoutOne;
        if (constraintLayout6 != null) {
            AppUtils.setThrottledClickListener(constraintLayout6, 1500L, new HomeClickAction(this, 7));
        }
        ConstraintLayout constraintLayout7 = this.featureLayoutTwo;
        if (constraintLayout7 != null) {
            AppUtils.setThrottledClickListener(constraintLayout7, 1500L, new HomeClickAction(this, 8));
        }
        // The shortcut value is matched exactly against the labels used when the intents were
        // built. performClick then runs the same listener as a real tap, so the listeners above
        // must be set first.
        if (getIntent().getStringExtra("Shortcuts") != null) {
            if ("Skin Color".equals(getIntent().getStringExtra("Shortcuts"))) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                AppUtils.logEvent(firebaseAnalytics, "shrtCut_skinClor_opn");
                ConstraintLayout constraintLayout8 = this.skinColorLayout;
                if (constraintLayout8 != null) {
                    constraintLayout8.performClick();
                }
            } else if ("Tattoo".equals(getIntent().getStringExtra("Shortcuts"))) {
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
                AppUtils.logEvent(firebaseAnalytics2, "shrtCut_Tato_opn");
                ConstraintLayout constraintLayout9 = this.tattooLayout;
                if (constraintLayout9 != null) {
                    constraintLayout9.performClick();
                }
            } else if ("Waist".equals(getIntent().getStringExtra("Shortcuts"))) {
                FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(this);
                AppUtils.logEvent(firebaseAnalytics3, "shrtCut_Wast_opn");
                ConstraintLayout constraintLayout10 = this.waistLayout;
                if (constraintLayout10 != null) {
                    constraintLayout10.performClick();
                }
            }
        }
        AnimationUtils.loadAnimation(this, R.anim.drawer_cycle_interpolated);
        AppUtils.isNetworkAvailable(this);
        // Launches that come from the splash screen skip this. Intents that arrive later are
        // handled through onNewIntent.
        if (!getIntent().hasExtra("splash")) {
            onSharedIntent(getIntent());
        }
        UpdateChecker updateChecker = new UpdateChecker(this);
        // The app update check runs only when a network is available. Success goes to
        // UpdateInfoCallback kind 10, and failures go to FailureLogger kind 14. Any exception
        // thrown while asking is printed.
        if (AppUtils.isNetworkAvailable((AppCompatActivity) updateChecker.activity)) {
            try {
                Task task = ((AppUpdateManager) ((Lazy) updateChecker.managerLazy).getValue()).getAppUpdateInfo();
                UpdateInfoCallback updateInfoCallback = new UpdateInfoCallback(updateChecker, 10);
                task.addOnSuccessListener(new ProductDetailsListener(updateInfoCallback)).addOnFailureListener(new FailureLogger(14));
            } catch (Exception e8) {
                e8.printStackTrace();
            }
        }
        TypedValue typedValue = new TypedValue();
        // Uses the theme's bottom_sheet_dialog_theme if one is set, and falls back to the Material
        // light bottom sheet style otherwise.
        int themeId = getTheme().resolveAttribute(R.attr.bottom_sheet_dialog_theme, typedValue, true) ? typedValue.resourceId : R.style.Theme_MaterialComponents_Light_BottomSheetDialog;
        h_2 bottomSheet = new h_2(this, themeId);
        bottomSheet.l = true;
        bottomSheet.m = true;
        bottomSheet.r = new C4.f_2(bottomSheet);
        bottomSheet.d().i(1);
        bottomSheet.p = bottomSheet.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
        bottomSheet.p = bottomSheet.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
        // Every later step null-checks the dialog, so a missing view or a null dialog leaves its
        // buttons unwired without stopping onCreate.
        this.loadingDialog = bottomSheet;
        bottomSheet.setCancelable(true);
        h_2 sheet = this.loadingDialog;
        if (sheet != null) {
            sheet.setContentView(R.layout.layout_loading_sheet);
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background leaves only the sheet layout's own background
                // drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog dialogBase = this.loadingDialog;
        // Looked up inside the dialog, not the activity, and null if the sheet layout has no
        // R.id.sheet_native_ad.
        this.nativeAdFrameLayout = dialogBase != null ? (FrameLayout) dialogBase.findViewById(R.id.sheet_native_ad) : null;
        Dialog dialogBase2 = this.loadingDialog;
        if (dialogBase2 != null) {
            View discardView = (TextView) dialogBase2.findViewById(R.id.tv_discard);
            if (discardView != null) {
                discardView.setOnClickListener(new HomeCloseClickListener(this, 0));
            }
        }
        Dialog dialogBase3 = this.loadingDialog;
        if (dialogBase3 != null) {
            View saveView = (TextView) dialogBase3.findViewById(R.id.tv_save);
            if (saveView != null) {
                saveView.setOnClickListener(new HomeCloseClickListener(this, 1));
            }
        }
        Dialog dialogBase4 = this.loadingDialog;
        if (dialogBase4 != null) {
            View actionView = (TextView) dialogBase4.findViewById(R.id.bsD_tvBotAction);
            if (actionView != null) {
                actionView.setOnClickListener(new HomeCloseClickListener(this, 2));
            }
        }
        try {
            String adUnitId = RemoteConfigDefaults.getAdUnitId(this, "NATIVE_HOME");
            // An ad unit id such as "//x" hides the sheet's ad frame and skips loading.
            if (adUnitId.length() > 0 && adUnitId.startsWith("//")) {
                View frameLayout = this.nativeAdFrameLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            } else {
                VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
                // In the ads library, placement 1 is the top-right corner and 0 is the top-left,
                // so the AdChoices icon sits top-right in left-to-right languages and top-left in
                // right-to-left ones.
                int adChoicesPlacement = !AppUtils.isRtlLanguage(this.context) ? 1 : 0;
                // DispatchingCallback kind 22 receives the loaded native ad, and AdLoadListener
                // kind 0 gets the load events. Video starts muted, and custom mute-this-ad is
                // requested.
                AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(new DispatchingCallback(this, 22)).withAdListener(new AdLoadListener(this, 0)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).setRequestCustomMuteThisAd(true).setAdChoicesPlacement(adChoicesPlacement).build()).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        String htmlString = getString(R.string.body);
        String text = getString(R.string.shape_editor);
        SpannableString spannableString = new SpannableString(text);
        int highlightColor = Color.parseColor("#3BE8B4");
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new SpannableStringBuilder().append(htmlString).append("\n").append(spannableString);
        String title = getResources().getString(R.string.home_title);
        String desc = getResources().getString(R.string.home_desc);
        Drawable highlightImg = getResources().getDrawable(R.drawable.home_page_1);
        Drawable bottomImg = getResources().getDrawable(R.drawable.home_page_01);
        Drawable backgroundImg = getResources().getDrawable(R.drawable.bg_on_boarding_home);
        // Pages one and three share the bg_on_boarding_home background, and pages one and two
        // share the home_title heading.
        OnboardingItem firstItem = new OnboardingItem(title, desc, highlightImg, bottomImg, backgroundImg);
        String title2 = getResources().getString(R.string.home_title);
        String desc2 = getResources().getString(R.string.home_desc_22);
        Drawable highlightImg2 = getResources().getDrawable(R.drawable.home_page_2);
        Drawable bottomImg2 = getResources().getDrawable(R.drawable.home_page_02);
        Drawable backgroundImg2 = getResources().getDrawable(R.drawable.home_page_bg_2);
        OnboardingItem secondItem = new OnboardingItem(title2, desc2, highlightImg2, bottomImg2, backgroundImg2);
        String title3 = getResources().getString(R.string.home_title_2);
        String desc3 = getResources().getString(R.string.home_desc_2);
        Drawable highlightImg3 = getResources().getDrawable(R.drawable.home_page_3);
        Drawable bottomImg3 = getResources().getDrawable(R.drawable.home_page_03);
        Drawable backgroundImg3 = getResources().getDrawable(R.drawable.bg_on_boarding_home);
        this.upgradeList = CollectionsKt.arrayListOf(new OnboardingItem[]{firstItem, secondItem, new OnboardingItem(title3, desc3, highlightImg3, bottomImg3, backgroundImg3)});
        MultiTypeAdapter multiTypeAdapter = this.imageViewPagerAdapter = new MultiTypeAdapter(this);
        // The adapter and this activity hold the same list instance.
        multiTypeAdapter.items = this.upgradeList;
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.home_viewpager);
        viewPager2.setAdapter(this.imageViewPagerAdapter);
        ((ViewPager2) findViewById(R.id.home_viewpager)).setOrientation(0);
        ((ViewPager2) findViewById(R.id.home_viewpager)).setCurrentItem(0);
        ViewPager2 viewPager22 = (ViewPager2) findViewById(R.id.home_viewpager);
        // HomePageChangeCallback kind 2 receives the page changes.
        HomePageChangeCallback onPageChangeCallback = new HomePageChangeCallback(this, 2);
        viewPager22.registerOnPageChangeCallback(onPageChangeCallback);
        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new app.ui2.ScreenBackCallback(this, 1));
        // Runs HomeImageLoadLauncher on the lifecycle scope, which cancels it if the activity is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeImageLoadLauncher(this, null));
        FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(this);
        AppUtils.logEvent(firebaseAnalytics4, "homScrn_opn");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. The key is consumed by returning true, and
        // HomeUpdateCoroutine is started on the lifecycle scope instead.
        if (keyCode == 4) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeUpdateCoroutine(this, null));
            Log.d("MYTAG", "onKeyDown: ");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the launch intent. The shortcut
        // checks in onResume therefore keep reading the original extras.
        onSharedIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0. Boxed here, it seeds every permission in the 999 maps.
        Integer defaultResult = PackageManager.PERMISSION_GRANTED;
        if (requestCode == this.storagePermissionRequest) {
            boolean allGranted = true;
            // The loop stops at the first denied permission, so at most one dialog shows. If the
            // system would not show a rationale, the dialog_permission_denied layout appears with
            // PermissionRationaleClickListener kinds 0 and 1.
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_permission_denied, null);
                        AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
                        ((TextView) inflate.findViewById(R.id.denyBtn2)).setOnClickListener(new PermissionRationaleClickListener(this, create, 0));
                        ((TextView) inflate.findViewById(R.id.allowBtn2)).setOnClickListener(new PermissionRationaleClickListener(this, create, 1));
                        create.show();
                    }
                    break;
                }
            }
            // An empty grantResults, which Android delivers when a request is interrupted, leaves
            // allGranted true. The re-entry into requestMediaPermissions gets past its guard only
            // if isRequestingPermissions has been cleared by then.
            if (allGranted) {
                requestMediaPermissions();
            }
        } else if (requestCode == 999) {
            // Every permission is seeded as granted, and the real results overwrite only the
            // ones that were requested. A permission that was not requested therefore counts as
            // granted.
            Pair[] pairs = {new Pair("android.permission.WRITE_EXTERNAL_STORAGE", defaultResult),
                    new Pair("android.permission.CAMERA", defaultResult),
                    new Pair("android.permission.READ_EXTERNAL_STORAGE", defaultResult),
                    new Pair("android.permission.READ_MEDIA_IMAGES", defaultResult)};
            // Gives the map an initial capacity suited to the four seeded entries.
            int capacity = AppUtils.growCapacity(4);
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
            MapsKt.putAll(linkedHashMap, pairs);
            if (grantResults.length != 0) {
                int length = permissions.length;
                // permissions and grantResults come from the same request and have the same
                // length. Each real answer replaces its seeded value.
                for (int index = 0; index < length; index++) {
                    linkedHashMap.put(permissions[index], grantResults[index]);
                }
            }
            Integer writeResult = (Integer) linkedHashMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
            Integer mediaResult = (Integer) linkedHashMap.get("android.permission.READ_MEDIA_IMAGES");
            Integer cameraResult = (Integer) linkedHashMap.get("android.permission.CAMERA");
            boolean storageGranted = (writeResult != null && writeResult.intValue() == 0)
                    || (mediaResult != null && mediaResult.intValue() == 0);
            // Storage counts as granted if either WRITE_EXTERNAL_STORAGE or READ_MEDIA_IMAGES is
            // 0. For example, below API 33, a request [CAMERA, WRITE_EXTERNAL_STORAGE] answered
            // [0, 0] leaves both at 0, and the camera opens under 1103.
            if (storageGranted && cameraResult != null && cameraResult.intValue() == 0) {
                AppUtils.launchCamera(this, 1103);
            } else {
                boolean rationaleShown = false;
                // The first permission for which the system would show a rationale opens the
                // explanation dialog. Its tv_open view runs HomeCloseClickListener kind 3, and
                // allowBtn2 only dismisses.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_permission_denied_explaination, null);
                        AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
                        ((TextView) inflate.findViewById(R.id.tv_open)).setOnClickListener(new HomeCloseClickListener(this, 3));
                        ((TextView) inflate.findViewById(R.id.allowBtn2)).setOnClickListener(new DismissClickListener(create, 0));
                        create.show();
                        rationaleShown = true;
                        break;
                    }
                }
                // If no permission qualifies for a rationale, the plain denied dialog shows
                // instead, with PermissionRationaleClickListener kind 2 on denyBtn2.
                if (!rationaleShown) {
                    View inflate2 = getLayoutInflater().inflate(R.layout.dialog_permission_denied, null);
                    AlertDialog create2 = new AlertDialog.Builder(this).setView(inflate2).create();
                    ((TextView) inflate2.findViewById(R.id.denyBtn2)).setOnClickListener(new PermissionRationaleClickListener(this, create2, 2));
                    ((TextView) inflate2.findViewById(R.id.allowBtn2)).setOnClickListener(new DismissClickListener(create2, 1));
                    create2.show();
                }
            }
            // The answer is handled here alone, so the camera starts, or a dialog shows, once.
            return;
        } else if (requestCode == this.requestCode) {
            // As with code 2, only the first denial counts. The shared denied layout is retitled
            // with notification_is_disabled and given PermissionRationaleClickListener kinds 3 and
            // 4.
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_permission_denied, null);
                        AlertDialog create = new AlertDialog.Builder(this).setView(inflate).create();
                        ((TextView) inflate.findViewById(R.id.tv_title)).setText(getString(R.string.notification_is_disabled));
                        ((TextView) inflate.findViewById(R.id.denyBtn2)).setOnClickListener(new PermissionRationaleClickListener(this, create, 3));
                        ((TextView) inflate.findViewById(R.id.allowBtn2)).setOnClickListener(new PermissionRationaleClickListener(this, create, 4));
                        create.show();
                    }
                    break;
                }
            }
        }
        if (requestCode == 999) {
            try {
                HashMap hashMap = new HashMap<>();
                hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", defaultResult);
                hashMap.put("android.permission.CAMERA", defaultResult);
                hashMap.put("android.permission.READ_EXTERNAL_STORAGE", defaultResult);
                hashMap.put("android.permission.READ_MEDIA_IMAGES", defaultResult);
                if (grantResults.length > 0) {
                    int length = permissions.length;
                    for (int index = 0; index < length; index++) {
                        hashMap.put(permissions[index], grantResults[index]);
                    }
                    Integer writeResult = (Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    Integer mediaResult = (Integer) hashMap.get("android.permission.READ_MEDIA_IMAGES");
                    Integer cameraResult = (Integer) hashMap.get("android.permission.CAMERA");
                    boolean storageGranted = (writeResult != null && writeResult.intValue() == 0)
                            || (mediaResult != null && mediaResult.intValue() == 0);
                    if (storageGranted && cameraResult != null && cameraResult.intValue() == 0) {
                        AppUtils.launchCamera(this, 1103);
                        return;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        new AlertDialog.Builder(this)
                                .setMessage("Gallery permission is required to perform this action")
                                .setPositiveButton("Settings", new PermissionDialogListener(this, 1))
                                .setNegativeButton("Cancel", new DialogDismissListener3(1)).create().show();
                    } else {
                        PermissionDialogListener permissionDialogListener = new PermissionDialogListener(this, 0);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.context);
                        builder.setMessage("Camera and Storage Permission required for this app");
                        builder.setPositiveButton("OK", permissionDialogListener);
                        builder.setNegativeButton("Cancel", permissionDialogListener);
                        builder.create().show();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the value written by onSaveInstanceState under the same key.
        this.photoPath = bundle.getString("mCurrentCameraPhotoPath");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(this.tag, "onResume: ");
        if (!this.notificationRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is set before the checks, so a skipped or granted case is not looked at
            // again until onStop clears it.
            this.notificationRequested = true;
            // Launches from the three tool shortcuts do not ask for notifications, and neither
            // does a launch where the permission is already granted.
            if (!"Skin Color".equals(getIntent().getStringExtra("Shortcuts"))
                    && !"Tattoo".equals(getIntent().getStringExtra("Shortcuts"))
                    && !"Waist".equals(getIntent().getStringExtra("Shortcuts"))
                    && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, this.requestCode);
            }
        }
        RemoteConfigStore.getInstance().getClass();
        // Runs only when the remote-config preference KEY_IN_APP_REVIEW_DIALOG is false and
        // canShowReview is true. The first call here creates the lazy ReviewManager.
        if (!getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getBoolean("KEY_IN_APP_REVIEW_DIALOG", false) && this.canShowReview) {
            Task task = ((ReviewManager) this.reviewManager$delegate.getValue()).requestReviewFlow();
            task.addOnCompleteListener(new ReviewCompleteListener(this, 0)).addOnFailureListener(new FailureLogger(13));
        }
        if (PurchaseState.adsEnabled) {
            ImageView imageView = this.premiumButton;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView imageView2 = this.premiumButton;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Paired with onRestoreInstanceState, so the camera photo path survives recreation, for
        // example while the camera app is in front.
        bundle.putString("mCurrentCameraPhotoPath", this.photoPath);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing this lets the next onResume ask for notifications again.
        this.notificationRequested = false;
        Log.d("MYTAG", "onStop");
    }

    /**
     * Does nothing for a null uri. Every crop writes to the same cache file, test.jpg, so each new
     * crop replaces the previous output. UCrop's start(this) uses its request code 69, which is
     * why the result arrives in the 69 branch of onActivityResult.
     */
    public final void startCrop(Uri uri) {
        if (uri != null) {
            Uri fromFile = Uri.fromFile(new File(getCacheDir(), "test.jpg"));
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(80);
            options.setToolbarColor(ContextCompat.getColor(this, R.color.black));
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.WhitePrimari));
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.WhitePrimari));
            options.setLogoColor(ContextCompat.getColor(this, R.color.WhitePrimari));
            options.setToolbarTitle(getString(R.string.check_contrast));
            options.setFreeStyleCropEnabled(true);
            // The crop frame can take any shape, and the output is bounded at 1000 on each side. A
            // 4000 by 3000 crop comes out no larger than 1000 wide, and the JPEG is saved at
            // quality 80.
            options.withMaxResultSize(1000, 1000);
            UCrop.of(uri, fromFile).withOptions(options).start(this);
        }
    }

    public final void onSharedIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (action != null) {
            if (action.equals("android.intent.action.SEND")) {
                if (type != null) {
                    if (type.startsWith("text/")) {
                        intent.getStringExtra("android.intent.extra.TEXT");
                    } else if (type.startsWith("image/")) {
                        Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                        if (uri != null) {
                            this.selectedImageUri = uri;
                            // An exception from startCrop, such as one caused by a bad shared URI,
                            // is printed and logged so the home screen stays open.
                            try {
                                startCrop(uri);
                                Log.e("mOriginalUriExcp", "" + this.selectedImageUri);
                            } catch (Exception e4) {
                                e4.printStackTrace();
                                Log.e("mOriginalUriExcp", e4.toString());
                            }
                            Log.e("UrireceivedActionShared", uri.toString());
                        }
                    }
                }
            } else if (action.equals("android.intent.action.MAIN")) {
                Log.e("UrireceivedActionShared", "onSharedIntent: nothing shared");
            }
        }
    }
}
