/*
 * Handles a skin-tool onboarding page's buttons: action 0 logs an analytics event and requests an
 * interstitial ad whose placement depends on a stored first-run flag, and any other action steps
 * the host pager back one page. Both paths cast the host to HelpScreenActivity and use its
 * adManager and binding.viewPager directly.
 */
package app.onboarding

import android.content.Context
import android.util.Log
import android.view.View
import ads.RemoteConfigStore
import app.callbacks.InterstitialCallback
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics
import purchase.PurchaseState

/**
 * Only 0 is tested, so any other value, not just 1, acts as back.
 */
class GetStartClickListener(
    val fragment: NativeSkinToolFragment,
    val action: Int // 0 for GET_STARTED, 1 for BACK
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { // GET_STARTED_BTN
                // The static isOnboarding flag only picks the event name; the rest of this branch
                // runs the same either way.
                if (HelpScreenActivity.isOnboarding) {
                    AppUtils.logEvent(
                        FirebaseAnalytics.getInstance(fragment.requireActivity()),
                        "onbordng_getStrt"
                    )
                } else {
                    AppUtils.logEvent(
                        FirebaseAnalytics.getInstance(fragment.requireActivity()),
                        "setngHlp_Cmplet"
                    )
                }

                // Throws if the fragment is detached or hosted by another activity type.
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity


                RemoteConfigStore.getInstance()
                // A missing key reads as true, so a fresh install takes the first-run branch
                // below.
                val isFirstTime = helpScreenActivity.applicationContext
                    .getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                    .getBoolean("is_first_time", true)

                RemoteConfigStore.getInstance()
                if (!helpScreenActivity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                        .getBoolean("IS_DEMO_SHOWN", false)) {
                    // Runs only while IS_DEMO_SHOWN is false or absent.
                    PurchaseState.adCounter = -1
                }

                if(isFirstTime){
                    helpScreenActivity.adManager.value.showInterstitialAd(
                        helpScreenActivity,
                        "INTERSTITIAL_FIRST_HELP",
                        InterstitialCallback(helpScreenActivity, 2)
                    )
                    RemoteConfigStore.getInstance()
                    // Written after the ad request, so this click still used
                    // INTERSTITIAL_FIRST_HELP with callback argument 2.
                    RemoteConfigStore.putBoolean2(helpScreenActivity.applicationContext, "is_first_time", false)



                    Log.d("MYTAG12345", "First time load")
                }else{
                    helpScreenActivity.adManager.value.showInterstitialAd(
                        helpScreenActivity,
                        "INTERSTITIAL_SETTING_HELP",
                        InterstitialCallback(helpScreenActivity, 3)
                    )

                    Log.d("MYTAG12345", "Setting load")
                }
            }
            else -> { // BACK_BTN
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                val viewPager = helpScreenActivity.binding.viewPager
                // At index 0 nothing happens; from index 3 it moves to 2.
                if (viewPager.currentItem > 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
        }
    }
}
