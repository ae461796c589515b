package ads;

import body.editor.bodyshape.perfectbody.utils.CustomApp;

/**
 * Static holder of the app's one RewardedAdManager.
 */
public final class RewardedAds {

    /** The app-wide rewarded ad manager (CustomApp.lazyDefault). */
    public static RewardedAdManager manager() {
        return (RewardedAdManager) CustomApp.lazyDefault.getValue();
    }
}
