/*
 * Applies a suspending edit to a mutable copy of the given preferences and returns that edited
 * copy.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun PreferencesCopier(
    state: Preferences,
    updater: suspend (MutablePreferences) -> Unit,
): MutablePreferences {
    val copy = state.toMutablePreferences()
    updater(copy)
    return copy
}
