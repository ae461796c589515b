package app.ui2

import body.editor.bodyshape.perfectbody.activities.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeImageLoadLauncher(homeActivity: HomeActivity) {
    // The export runs on the IO dispatcher so file writes stay off the caller's thread.
    withContext(Dispatchers.IO) {
        DrawableImageExporter(homeActivity)
    }
}

/** Home starts it as a coroutine body to copy its sample images to the pictures folder (the function above). */
class HomeImageLoadLauncher(private val homeActivity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { HomeImageLoadLauncher(homeActivity) }.startCoroutineUninterceptedOrReturn(continuation)
}
