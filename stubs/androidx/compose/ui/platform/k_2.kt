// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role).
package androidx.compose.ui.platform

class k_2(private val collector: v7.c_2, private val kind: Int) : v7.c_2 {
    override suspend fun d(value: Any?) {
        collector.d(value)
    }
}
