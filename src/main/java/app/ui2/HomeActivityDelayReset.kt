package app.ui2

import body.editor.bodyshape.perfectbody.activities.HomeActivity
import kotlinx.coroutines.delay

internal suspend fun HomeActivityDelayReset(homeActivity: HomeActivity) {
    // isRequestingPermissions stays set for one second before it is cleared.
    delay(1000L)
    homeActivity.isRequestingPermissions = false
}
