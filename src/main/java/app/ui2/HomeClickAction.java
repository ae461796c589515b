/*
 * Runs one of several home-screen actions when invoked as a Kotlin Function0, with the mode chosen
 * at construction. Modes 0 to 3 and 12 build and return objects: ad managers, an app update
 * manager, a view binding and a service client. Callers must cast the result to the type their
 * mode yields. The other modes act on the HomeActivity and return Unit. Modes 4 to 7 record the
 * chosen feature in lastAction and lastText. Mode 10 reads those fields to start the editor. Mode
 * 8 hands a mode-9 action to the interstitial ad manager.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ContentBinding;
import ads.AdManager;
import app.services.ServiceClient;
import app.services.ServiceConnector;
import purchase.PurchaseState;
import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;
import body.editor.bodyshape.perfectbody.activities.ExitActivity;
import body.editor.bodyshape.perfectbody.activities.HomeActivity;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.SettingsActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeClickAction extends Lambda implements Function0 {
    public final HomeActivity activity;
    public final int mode;

    /**
     * The mode is fixed per instance, so a given instance always performs the same action.
     */
    public HomeClickAction(HomeActivity supportingActivity, int mode) {
        super(0);

        this.mode = mode;
        this.activity = supportingActivity;
    }

    @Override
    public Object invoke() {
        final HomeActivity activity = this.activity;
        // The action-only modes return Unit.INSTANCE to satisfy Function0's Object result.
        final Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Modes 0 and 1 both yield a new AdManager.
                return new AdManager(activity);
            }
            case 1:
                return new AdManager(activity);
            // Mode 2 returns a Play Core app update manager built from the activity.
            case 2:
                return AppUpdateManagerFactory.create(activity);
            // Inflates the home layout and checks the required child views one at a time. The id
            // always holds the view being checked, so when a lookup returns null the exception
            // below names that view.
            case 3: {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflating with a null parent and attachToRoot false builds the view tree without
                // attaching it to the activity's window.
                View inflate = layoutInflater.inflate(R.layout.activity_home, null, false);
                int id = R.id.home_layout_1;
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_layout_1) != null) {
                    id = R.id.home_settings;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.home_settings) != null) {
                        id = R.id.home_title_tv;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.home_title_tv) != null) {
                            id = R.id.purchase_premium;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.purchase_premium) != null) {
                                id = R.id.home_viewpager;
                                if ((ViewPager2) ViewBindings.findChildViewById(inflate, R.id.home_viewpager) != null) {
                                    id = R.id.home_tile_icon;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.home_tile_icon) != null) {
                                        id = R.id.home_layout_2;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_layout_2) != null) {
                                            id = R.id.home_creations_icon;
                                            if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.home_creations_icon) != null) {
                                                id = R.id.home_desc_tv;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.home_desc_tv) != null) {
                                                    id = R.id.native_ad_framelayout;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.native_ad_framelayout);
                                                    if (frameLayout != null) {
                                                        id = R.id.home_layout_skin;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_layout_skin) != null) {
                                                            id = R.id.home_layout_skin5;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_layout_skin5) != null) {
                                                                id = R.id.home_toolbar;
                                                                if ((Toolbar) ViewBindings.findChildViewById(inflate, R.id.home_toolbar) != null) {
                                                                    id = R.id.home_toolbar_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.home_toolbar_title) != null) {
                                                                        id = R.id.home_layout_skin2;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.home_layout_skin2) != null) {
                                                                            id = R.id.home_waist_label;
                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.home_waist_label) != null) {
                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                // Only the native ad frame layout goes into the
                                                                                // binding; the other lookups serve as existence
                                                                                // checks.
                                                                                return new ContentBinding(frameLayout);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed, with id left at that view; e.g. a layout
                // lacking home_toolbar throws with that view's resource name.
                final String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Modes 4 to 7 each mark an action as clicked, set the global navigating flag and
            // request media permissions. lastAction supplies the gallery's type extra and its
            // analytics event; lastText picks the editor's "from" extra in mode 10.
            case 4: {
                HomeActivity homeActivity = activity;
                homeActivity.lastAction = "skin";
                homeActivity.actionClicked = true;
                Log.e("TAG", "gallery clicked: ");
                PurchaseState.navigating = true;
                homeActivity.lastText = "Skin";
                activity.requestMediaPermissions();
                return unit;
            }
            case 5: {
                HomeActivity homeActivity = activity;
                homeActivity.lastAction = "tattoo";
                homeActivity.actionClicked = true;
                PurchaseState.navigating = true;
                homeActivity.lastText = "Tattoo";
                activity.requestMediaPermissions();
                return unit;
            }
            case 6: {
                HomeActivity homeActivity = activity;
                homeActivity.lastAction = "waist";
                homeActivity.actionClicked = true;
                PurchaseState.navigating = true;
                homeActivity.lastText = "Waist";
                activity.requestMediaPermissions();
                return unit;
            }
            case 7: {
                HomeActivity homeActivity = activity;
                homeActivity.lastAction = "body";
                homeActivity.actionClicked = true;
                PurchaseState.navigating = true;
                // Body editing uses the label "Gallery", which mode 10 maps to no "from" extra.
                homeActivity.lastText = "Gallery";
                activity.requestMediaPermissions();
                return unit;
            }
            // Here the studio is not opened directly; that is left to the mode-9 action passed to
            // showInterstitialAd.
            case 8: {
                activity.actionClicked = true;
                PurchaseState.navigating = true;
                activity.getInterstitialAdManager().showInterstitialAd(activity, "INTERSTITIAL_HOME_ACTIVITY", new HomeClickAction(activity, 9));
                return unit;
            }
            case 9: {
                // Logs the studio analytics event, opens the studio screen and then allows a
                // review prompt.
                HomeActivity homeActivity = activity;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(homeActivity);
                AppUtils.logEvent(firebaseAnalytics, "homCreton_opn");
                AppUtils.startActivityWithBundle(homeActivity, MyStudioActivity.class);
                homeActivity.canShowReview = true;
                return unit;
            }
            // Starts the editor with the cropped file path, the chosen action and a "from" tag,
            // then empties the camera cache directory.
            case 10: {
                HomeActivity homeActivity = activity;
                String filePath = homeActivity.croppedFilePath;
                Log.d("MYTAG", "startNextActivity: " + homeActivity.lastAction);
                Intent intent = new Intent(homeActivity, EditorActivity.class);
                intent.putExtra("path", filePath);
                intent.putExtra("type", homeActivity.lastAction);
                String str = homeActivity.lastText;
                // Each hash case is confirmed with equals, so only the exact labels match; any
                // other label, such as "Gallery", matches no case and adds no "from" extra.
                switch (str.hashCode()) {
                    case -1796966291:
                        if (str.equals("Tattoo")) {
                            intent.putExtra("from", "fromTattoo");
                            break;
                        }
                        break;
                    case 2578845:
                        if (str.equals("Skin")) {
                            intent.putExtra("from", "fromSkin");
                            break;
                        }
                        break;
                    case 83340640:
                        if (str.equals("Waist")) {
                            intent.putExtra("from", "fromWaist");
                            break;
                        }
                        break;
                }
                // The editor's result comes back through the activity's onActivityResult under
                // request code 3336.
                homeActivity.startActivityForResult(intent, 3336);
                Log.d("test123", "ooko    " + filePath);
                final Context context = activity.context;
                File externalCacheDir = context.getExternalCacheDir();
                File file = new File(externalCacheDir, "camera");
                try {
                    // listFiles returns null when the path is missing or is not a directory, and
                    // cleanup is skipped then. Only direct children are deleted, and File.delete
                    // returns false without throwing for a non-empty subdirectory.
                    if (file.listFiles() != null) {
                        if (file.exists() && file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            // A failed delete is not reported; the loop just moves on to the next
                            // file.
                            for (File child : listFiles) {
                                child.delete();
                            }
                        }
                    }
                    return unit;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unit;
                }
            }
            case 11: {
                HomeActivity homeActivity = activity;
                // As in mode 9, canShowReview is set after the settings screen is started.
                AppUtils.startActivityWithBundle(homeActivity, SettingsActivity.class);
                homeActivity.canShowReview = true;
                return unit;
            }
            case 12: {
                Context applicationContext = activity.getApplicationContext();
                // Uses the application context when available, otherwise the activity itself, to
                // build the connector that the returned client wraps.
                Context context = applicationContext != null ? applicationContext : activity;
                ServiceConnector serviceConnector = new ServiceConnector(context);
                return new ServiceClient(serviceConnector);
            }
            // Any mode not listed, such as 13 or a negative value, opens the exit screen with
            // request code 1234, so its result returns to the activity.
            default: {
                HomeActivity homeActivity = activity;
                // Throws NullPointerException here if the activity is null.
                homeActivity.getClass();

                Intent intent = new Intent(homeActivity, ExitActivity.class);
                homeActivity.startActivityForResult(intent, 1234);

                return Unit.INSTANCE;
            }
        }
    }
}
