package purchase;

/**
 * App-wide purchase and ad state.
 */
public class PurchaseState {
    /**
     * True for a free user: ads show, rewarded tools stay locked and Home offers premium. The
     * subscription check at start sets it (false once a subscription is found).
     */
    public static boolean adsEnabled = true;
    /**
     * Interstitial request counter. AdManager shows an ad only when it reaches a multiple of 3, so
     * -1 makes the next request eligible.
     */
    public static int adCounter;
    public static int sessionCount;
    public static boolean restoreChecked;
    /**
     * Whether Home's back press goes through the exit interstitial (which Home preloads) before
     * ExitActivity. Nothing in the app turns it off.
     */
    public static boolean backPressedEnabled = true;
    public static boolean navigating;
    public static boolean tryFeature;
    public static int backPressCount;
    public static boolean isActive;
}
