/*
 * Lays out a page-size dropdown beside a square-cornered check-mark button inside a
 * ConstraintLayout. The chosen label goes to onItemSelected and button clicks go to onButtonClick.
 */
package app.nav

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bonnjalal.pdfcropper.R
import app.cropper.overlay.PageSizeDropdown

@Composable
fun SettingsScreenContent(
    onItemSelected: (String) -> Unit,
    onButtonClick: () -> Unit
) {
    ConstraintLayout {
        // The first option is a localized string, while the rest are fixed paper-size names that
        // are forwarded as they are.
        val items = listOf(
            stringResource(R.string.Same_CroppedSize),
            "U.S. Letter",
            "U.S. Legal",
            "A0",
            "A1",
            "A2",
            "A3",
            "A4",
            "A5",
            "A6"
        )
        val (dropdown, button) = createRefs()
        PageSizeDropdown(
            modifier = Modifier.constrainAs(dropdown) {
                // The dropdown spans from the parent's start to the button's start, so the two do
                // not overlap horizontally.
                start.linkTo(parent.start)
                end.linkTo(button.start)
            },
            list = items,
            selectedString = { onItemSelected(it) },
        )
        Button(
            onClick = CallbackWrapper(onButtonClick),
            modifier = Modifier.constrainAs(button) {
                // Only the end is constrained, which pins the button to the parent's end edge.
                end.linkTo(parent.end)
            },
            shape = RoundedCornerShape(0.dp)
        ) {
            Icon(Icons.Default.Check, contentDescription = "")
        }
    }
}
