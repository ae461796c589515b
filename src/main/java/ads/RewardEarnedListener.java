/*
 * Sets RewardedAdManager's rewarded flag when the ads SDK reports that the user earned a reward.
 * FullScreenAdCallback reads and resets that flag when the ad is dismissed.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that marks whether the user earned a reward.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    /**
     * The switch below treats every value alike, so kind does not change the result.
     */
    public final int kind;
    public final RewardedAdManager owner;

    // 0: From RewardedAd, 1: From RewardedInterstitialAd
    public RewardEarnedListener(RewardedAdManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        switch (kind) {
            case 0: {
                RewardedAdManager manager = owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The reward item's type and amount are ignored. Only the fact that a reward
                // occurred is recorded.
                manager.rewarded = true;
                break;
            }
            default: {
                RewardedAdManager manager = owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                manager.rewarded = true;
                break;
            }
        }
    }
}
