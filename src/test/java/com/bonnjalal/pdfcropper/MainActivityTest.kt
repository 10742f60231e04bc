/*
 * Starts MainActivity under Robolectric and checks that tapping the clickable node centred on the
 * Home screen asks the system for a PDF document.
 */
package com.bonnjalal.pdfcropper

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** MainActivity starts on Home, whose centred open-PDF button asks the system for a PDF. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsHomeWithItsOpenPdfButton() {
        rule.onAllNodesWithText("Home")[0].assertIsDisplayed()
        // The button is found by position: exactly one clickable node may have its centre within 2
        // px of the screen's middle, otherwise single throws.
        val mid = rule.onRoot().fetchSemanticsNode().size.width / 2f
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .single { abs(it.boundsInRoot.center.x - mid) < 2 }
        rule.onRoot().performTouchInput { click(button.boundsInRoot.center) }
        rule.waitForIdle()

        // Robolectric records the started intent instead of opening a picker, so the test reads it
        // from the activity's shadow.
        val started = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.action)
        assertEquals("application/pdf", started.type)
    }
}
