/*
 * Runs the updater on the given preferences, freezes its result, which must be MutablePreferences,
 * and returns that result.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferencesUpdater(
    state: Preferences,
    updater: suspend (Preferences) -> Preferences,
): Preferences {
    val mutablePreferences = updater(state)
    (mutablePreferences as MutablePreferences).freeze()
    return mutablePreferences
}
