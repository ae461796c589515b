// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role).
package v7

interface c_2 {
    suspend fun d(value: Any?)
}
