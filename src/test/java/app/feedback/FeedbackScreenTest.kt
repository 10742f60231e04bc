/*
 * Opens the Contact Us screen through the drawer and presses send twice. The first press comes
 * with no app able to take a mailto intent; the second follows registering a fake mail activity
 * and typing a message, and inspects the chooser intent that is started.
 */
package app.feedback

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.nav.pickInDrawer
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FeedbackScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun sendToastsWithoutEmailAppElseStartsChooserWithText() {
        val a = rule.activity
        rule.pickInDrawer("Contact Us")
        val send = rule.onNodeWithText(a.getString(R.string.send_message))
        send.performClick()
        // With nothing to handle mailto, send only shows a toast and starts no activity.
        assertEquals(a.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(a).nextStartedActivity)

        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Registers an activity with a SENDTO filter for the mailto scheme in the test package
        // manager, so a mailto intent now resolves.
        shadowOf(a.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
            })
        }
        // onNode fails unless exactly one node has a set-text action, so this targets the single
        // message field.
        rule.onNode(hasSetTextAction()).performTextReplacement("Crop box too small")
        send.performClick()
        // nextStartedActivity returns the intent most recently started and clears it.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) is deprecated from API 33 but still returns the
        // wrapped intent.
        @Suppress("DEPRECATION")
        val mailIntent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mailIntent.action)
        // The sent text carries a leading space before the typed message.
        assertEquals(" Crop box too small", mailIntent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
