package app.ui2

import body.editor.bodyshape.perfectbody.activities.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun HomeActivityDelayReset(homeActivity: HomeActivity) {
    // isRequestingPermissions stays set for one second before it is cleared.
    delay(1000L)
    homeActivity.isRequestingPermissions = false
}

/** Home starts it as a coroutine body to clear its permission re-entry flag one second after a request (the function above). */
class HomeActivityDelayReset(private val homeActivity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { HomeActivityDelayReset(homeActivity) }.startCoroutineUninterceptedOrReturn(continuation)
}
