package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.draglist.DragListFragment;
import app.remoteconfig.ConfigFetchCallback;
import app.remoteconfig.RemoteConfigDefaults;
import app.ui2.InterstitialLoadCallback;
import app.utils.AppUtils;

import body.editor.bodyshape.perfectbody.activities.SavedPhotoActivity;
import body.editor.bodyshape.perfectbody.activities.SplashActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import purchase.PurchaseState;

/**
 * Broadcast receiver whose work depends on kind: 7 keeps the uri of the photo that the editor saved
 * for the saved-photo screen, 8 loads the splash interstitial when the splash
 * screen receives "LoadInterstitial", 9 refreshes the layers list on "UPDATE_RECYCLER_ADAPTER",
 * and 10 tells a ConfigFetchCallback whether the network is up after a connectivity change.
 */
public class UpdateReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public UpdateReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public UpdateReceiver(Object target, int kind, int extra) {
        this(target, kind);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7:
                // The saved-photo screen shares what the editor saved: "photoWasSaved" carries its
                // MediaStore uri (null when the save failed).
                ((SavedPhotoActivity) target).mSavedImageUri = intent.getStringExtra("MEDIA_URI");
                break;
            case 8: {
                SplashActivity activity = (SplashActivity) target;
                if (PurchaseState.adsEnabled && AppUtils.isNetworkAvailable(activity)) {
                    String adUnitId = RemoteConfigDefaults.getAdUnitId(activity, "INTERSTITIAL_SPLASH");
                    if (!adUnitId.startsWith("//")) {
                        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 0));
                    }
                }
                break;
            }
            case 9: {
                DragListFragment fragment = (DragListFragment) target;
                // The layers panel can be listed only once the fragment has created its views.
                if (fragment.dragList != null && fragment.container != null) {
                    fragment.refreshItems();
                }
                break;
            }
            default:
                ((ConfigFetchCallback) target).onSuccess(AppUtils.isNetworkAvailable(context));
                break;
        }
    }
}
