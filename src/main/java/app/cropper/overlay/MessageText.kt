/*
 * Composable content that shows an indeterminate spinner and then the message text in one row,
 * filling 90% of the available width; ProgressDialog uses it as its dialog text.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MessageText(
    @JvmField val message: String,
    @JvmField val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Stored once so the row and the text's own align call use the same vertical centring.
        val verticalAlignment = Alignment.CenterVertically
        Row(
            modifier = Modifier.fillMaxWidth(0.9f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment,
        ) {
            // Left, top and right get 8 padding and the bottom 0.
            val padding = 8.dp
            // No progress value is given, so the spinner animates indefinitely; it is pushed to
            // the start edge.
            CircularProgressIndicator(
                Modifier.padding(start = padding, top = padding, end = padding).wrapContentWidth(Alignment.Start)
            )
            // Matches the spinner's padding, so the two sit 16 dp apart: the spinner's 8 dp end
            // plus this 8 dp start.
            val textModifier = Modifier.padding(start = padding, top = padding, end = padding).wrapContentSize()
            Text(
                message,
                modifier = textModifier.align(verticalAlignment),
                fontSize = 14.sp,
            )
        }
    }
}
