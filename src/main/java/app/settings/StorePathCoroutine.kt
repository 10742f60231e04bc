/*
 * Writes the given path under the save-path key of mutable preferences.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences

suspend fun storePath(path: String, prefs: MutablePreferences) {
    prefs[PreferenceStore.SAVE_PATH_KEY] = path
}
