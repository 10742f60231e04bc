/*
 * Checks the Settings row for the save path. With nothing stored it shows the no_path text; once a
 * path is written to MainActivity's DataStore, the row shows that path, and tapping it starts the
 * document-tree folder picker. The RuleChain clears the stored path before the activity rule
 * starts, so each run begins with no path.
 */
package app.settings

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.nav.pickInDrawer
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Fetched from the application context each time; it is the same store that MainActivity
     * reads.
     */
    private val store get() = MainActivity.dataStore(ApplicationProvider.getApplicationContext())

    // No path stored before the activity starts (the DataStore outlives one test)
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { runBlocking { store.edit { it.remove(PreferenceStore.SAVE_PATH_KEY) } } }
    }).around(rule)

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun rowShowsStoredPathOrNoPathAndTapAsksForFolder() {
        rule.pickInDrawer("Settings")
        rule.onNodeWithText(rule.activity.getString(R.string.no_path)).assertIsDisplayed()

        val path = "/storage/emulated/0/Download/Pdf_Cropper"
        // The path is written while the Settings screen is already showing, so the row has to pick
        // it up from the store.
        runBlocking { store.edit { storePath(path, it) } }
        // Waits up to 5 seconds for exactly one node showing the path.
        rule.waitUntilExactlyOneExists(hasText(path), 5_000)
        rule.onNodeWithText(path).performClick()
        // nextStartedActivityForResult takes the intent that the tap started.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE,
            shadowOf(rule.activity).nextStartedActivityForResult.intent.action)
    }
}
