package app.ui2

import body.editor.bodyshape.perfectbody.activities.AboutAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AboutAppImageLoader(aboutApp: AboutAppActivity) {
    // Any exception is printed and ends the loop, and elements already shown stay shown.
    try {
        var repositoryValue = s7.z_2.K()
        val repositoryValue2 = repositoryValue.b()
        X7.b_2.c("xg1aie")
        val presetValue6 = d8.f_2("xg1aie", 2, 0)
        var collection = d8.d_2()
        X7.b_2.j(C3.k_2(19, repositoryValue2, collection, presetValue6), repositoryValue2)
        for (element in collection) {
            // Each element switches to the main thread separately to be shown.
            withContext(Dispatchers.Main) {
                showElement(aboutApp, element as b8.k_2)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Writes the element's text into the about screen as the version (VersionTextUpdater). */
private fun showElement(aboutApp: AboutAppActivity, element: b8.k_2) {
    VersionTextUpdater(aboutApp, element, null).invokeSuspend(Unit)
}
