// Stand-in for ComposePrefs (not served): PrefsScreen lists the items built in its scope and hands
// them the DataStore through LocalPrefsDataStore.
package app.prefs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

val LocalPrefsDataStore = staticCompositionLocalOf<DataStore<Preferences>> {
    error("No DataStore: LocalPrefsDataStore is provided by PrefsScreen")
}

class PrefsScope {
    internal val items = mutableListOf<@Composable () -> Unit>()

    fun prefsItem(content: @Composable PrefsScope.() -> Unit) {
        items.add { content() }
    }
}

@Composable
fun PrefsScreen(dataStore: DataStore<Preferences>, modifier: Modifier = Modifier, prefs: PrefsScope.() -> Unit) {
    val scope = PrefsScope().apply(prefs)
    CompositionLocalProvider(LocalPrefsDataStore provides dataStore) {
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            scope.items.forEach { it() }
        }
    }
}
