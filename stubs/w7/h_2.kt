// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role).
package w7

import kotlin.coroutines.CoroutineContext

class h_2(private val collector: v7.c_2, private val context: CoroutineContext) : v7.c_2 {
    override suspend fun d(value: Any?) {
        collector.d(value)
    }

    fun j() {
    }
}
