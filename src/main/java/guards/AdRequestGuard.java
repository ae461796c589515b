package guards;

import android.app.Activity;

import app.utils.AppUtils;

import purchase.PurchaseState;

/**
 * Whether an ad may be requested now: the device is online and the user is a free user.
 */
public final class AdRequestGuard {

    public static boolean canRequestAd(Activity activity) {
        return AppUtils.isNetworkAvailable(activity) && PurchaseState.adsEnabled;
    }
}
