/*
 * Drives paging on an onboarding page: action 0 logs an event and advances the host
 * HelpScreenActivity's view pager, action 1 steps it back, and any other value hands control to
 * the activity's showNextScreen. Each path casts the fragment's activity, so the fragment must be
 * attached to a HelpScreenActivity.
 */
package app.onboarding

import android.view.View
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.helpScreens.HelpScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics

class NavClickListener(
    val fragment: OnboardingPageFragment,
    val action: Int // 0 for NEXT, 1 for PREV, otherwise showNextScreen()
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { // NEXT_BTN
                if (HelpScreenActivity.isOnboarding) {
                    AppUtils.logEvent(FirebaseAnalytics.getInstance(fragment.requireActivity()), "onBordng_nxt")
                } else {
                    AppUtils.logEvent(FirebaseAnalytics.getInstance(fragment.requireActivity()), "setngHlp_Nxt")
                }
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                val viewPager = helpScreenActivity.binding.viewPager
                // Advances only below index 6, so index 5 goes to 6 and a click at 6 does nothing.
                if (viewPager.currentItem < 6) {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
            1 -> { // PREVIOUS_BTN
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                val viewPager = helpScreenActivity.binding.viewPager
                // Same lower bound as the back button: index 0 stays put.
                if (viewPager.currentItem > 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
            else -> {
                val helpScreenActivity = fragment.requireActivity() as HelpScreenActivity
                helpScreenActivity.showNextScreen()
            }
        }
    }
}
