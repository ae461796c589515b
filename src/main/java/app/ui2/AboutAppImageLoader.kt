package app.ui2

import body.editor.bodyshape.perfectbody.activities.AboutAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/** The app's store page, whose element of class "xg1aie" holds the published version. */
private fun storePage(aboutApp: AboutAppActivity) =
    "http://play.google.com/store/apps/details?id=" + aboutApp.packageName

internal suspend fun AboutAppImageLoader(aboutApp: AboutAppActivity) {
    try {
        var repositoryValue = Jsoup.connect(storePage(aboutApp)).timeout(10000)
        val repositoryValue2 = repositoryValue.get()
        val collection = repositoryValue2.getElementsByClass("xg1aie")
        for (element in collection) {
            withContext(Dispatchers.Main) {
                showElement(aboutApp, element as Element)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Writes the element's text into the about screen as the version (VersionTextUpdater). */
private fun showElement(aboutApp: AboutAppActivity, element: Element) {
    VersionTextUpdater(aboutApp, element, null).i(Unit)
}
