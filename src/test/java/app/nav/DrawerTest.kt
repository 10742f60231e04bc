/*
 * Drives MainActivity's navigation drawer under Robolectric on a fixed 411x891 dp xhdpi screen.
 * pickInDrawer opens the drawer from the top bar, checks that the "Sample Studio" header shows,
 * taps an item and waits for idle. The test walks five items, and after each one checks that text
 * from the chosen screen is displayed and that the header is hidden.
 */
package app.nav

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

typealias MainRule = AndroidComposeTestRule<*, MainActivity>

/** Taps the top bar's menu icon (the screen's first clickable), then the drawer item [title]. */
fun MainRule.pickInDrawer(title: String) {
    // onFirst relies on the menu icon being the first clickable node in tree order.
    onAllNodes(hasClickAction()).onFirst().performClick()
    onNodeWithText("Sample Studio").assertIsDisplayed()
    onNodeWithText(title).performClick()
    waitForIdle()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DrawerTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun eachItemOpensItsScreenAndClosesTheDrawer() {
        val a = rule.activity
        listOf(
            "Contact Us" to R.string.enter_your_problem,
            "Privacy Policies" to R.string.privacy_text,
            "Settings" to R.string.save_path,
            "About" to R.string.about_text,
            "Home" to R.string.menu_home, // Home's top bar title (comes before the drawer's item)
        ).forEach { (item, shown) ->
            rule.pickInDrawer(item)
            // The text can match more than one node, as with Home's title and its drawer item, so
            // only the first match is checked.
            rule.onAllNodesWithText(a.getString(shown)).onFirst().assertIsDisplayed()
            // A hidden header shows that the pick closed the drawer.
            rule.onNodeWithText("Sample Studio").assertIsNotDisplayed()
        }
    }
}
