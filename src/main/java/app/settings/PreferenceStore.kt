package app.settings

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bonnjalal.pdfcropper.MainActivity

class PreferenceStore(context: Context) {
    companion object {
        /**
         * These key names must match the literals used elsewhere; SettingsScreen builds
         * "save_path" itself.
         */
        val SAVE_PATH_KEY = stringPreferencesKey("save_path")
        val DD_LANG_KEY = stringPreferencesKey("dd_lang")
        val DIFFERENT_PAGES_SIZE_KEY = stringPreferencesKey("different_pages_size")
    }

    /**
     * Every PreferenceStore built from a context shares MainActivity's data store.
     */
    private val dataStore = MainActivity.dataStore(context)

    init {
        // The data flow is read three times; the results are not kept.
        dataStore.data
        dataStore.data
        dataStore.data
    }
}
