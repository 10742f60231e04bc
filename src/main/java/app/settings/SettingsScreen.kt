/*
 * Draws the settings screen: a menu button that calls openDrawer, then a preferences list with one
 * item for the save path. That item reads the stored path from the store in LocalPrefsDataStore
 * and shows it as the subtitle of a clickable title bar. A click on the bar calls choosePathClick
 * so the caller can pick a new path.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dialog.TitleBar
import app.nav.labeledIconButton
import app.prefs.LocalPrefsDataStore
import app.prefs.PrefsScreen
import com.bonnjalal.pdfcropper.R

@Composable
fun SettingsScreen(
    dataStore: DataStore<Preferences>,
    onLangSelected: (String) -> Unit,
    choosePathClick: () -> Unit,
    openDrawer: () -> Unit) {
    Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        labeledIconButton(buttonIcon = rememberVectorPainter(Icons.Filled.Menu), text = "Settings", onButtonClicked = {
            openDrawer()
        })

        PrefsScreen(dataStore, Modifier.background(MaterialTheme.colors.background)) {
            prefsItem {
                // The name matches PreferenceStore.SAVE_PATH_KEY, so this read and storePath use
                // the same entry.
                val savePathKey = stringPreferencesKey("save_path")
                val prefsDataStore = LocalPrefsDataStore.current
                // remember keeps the same flow across recompositions, so collection is not
                // restarted; the value is null until the first emission.
                val prefs = remember { prefsDataStore.data }.collectAsState(initial = null)
                val noPath = stringResource(id = R.string.no_path)
                // Shows the stored path once it is known, otherwise the "no path" text.
                val savePath = remember { mutableStateOf(noPath) }
                // The state changes only when the key exists, so a missing key keeps the earlier
                // value, such as the no-path text.
                prefs.value?.get(savePathKey)?.let { savePath.value = it }

                TitleBar(
                    title = stringResource(id = R.string.save_path),
                    subtitle = savePath.value,
                    onBack = {
                        choosePathClick()
                    },
                    contentColor = MaterialTheme.colors.onBackground,
                    enabled = true, clickable = true)
            }
        }
    }
}
