/*
 * Handles an onboarding page's forward buttons: action 0 logs an event and advances the
 * HelpScreenActivity pager, and any other action calls showNextScreen on that activity.
 */
package app.onboarding

import android.view.View
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics

class NextClickListener(
    val fragment: NativeOnBoardingFragment,
    val action: Int // 0 for NEXT, otherwise showNextScreen()
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { // NEXT_BTN
                if (HelpScreenActivity.isOnboarding) {
                    AppUtils.logEvent(FirebaseAnalytics.getInstance(fragment.requireActivity()), "onBordng_nxt")
                } else {
                    AppUtils.logEvent(FirebaseAnalytics.getInstance(fragment.requireActivity()), "setngHlp_Nxt")
                    var helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                    // Set only outside onboarding; this listener only ever sets it to true.
                    helpScreenActivity.isSettingsHelp = true
                }
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                val viewPager = helpScreenActivity.binding.viewPager
                // Capped as in NavClickListener: index 6 is the last one reached from here.
                if (viewPager.currentItem < 6) {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
            else -> {
                // Skips both the pager and the analytics event.
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                helpScreenActivity.showNextScreen()
            }
        }
    }
}
