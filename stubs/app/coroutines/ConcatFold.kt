// Stand-in for the Kotlin stdlib's private toString fold of CombinedContext (kotlin.coroutines), which app/coroutines/CombinedContext.kt names: elements joined by ", ".
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal object ConcatFold : (String, CoroutineContext.Element) -> String {
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
