/*
 * Fetches the about page, keeps the elements that match a fixed class name, and passes each one to
 * the about screen on the main thread. Any exception while fetching or parsing is printed, and the
 * screen keeps its current text.
 */
package app.ui2

import body.editor.bodyshape.perfectbody.activities.AboutAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.helper.Validate
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeTraversor

internal suspend fun AboutAppImageLoader(aboutApp: AboutAppActivity) {
    try {
        var repositoryValue = AboutPage.connect()
        val repositoryValue2 = repositoryValue.get()
        Validate.notEmpty("xg1aie")
        val presetValue6 = Evaluator.Class("xg1aie")
        var collection = Elements()
        NodeTraversor.traverse(C3.k_2(19, repositoryValue2, collection, presetValue6), repositoryValue2)
        for (element in collection) {
            // Only the view update switches to the main dispatcher. The fetch and parse stay on
            // whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                showElement(aboutApp, element)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Writes the element's text into the about screen as the version (VersionTextUpdater). */
private fun showElement(aboutApp: AboutAppActivity, element: Element) {
    VersionTextUpdater(aboutApp, element, null).invokeSuspend(Unit)
}
