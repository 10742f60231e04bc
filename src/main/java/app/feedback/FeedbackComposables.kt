/*
 * Supplies the send button's label; ContactScreen passes this lambda as its Button content, which
 * shows the send_message string as Text.
 */
package app.feedback

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bonnjalal.pdfcropper.R
import androidx.compose.foundation.layout.RowScope

object FeedbackComposables {
    @JvmField
    var sendMessageButtonLambda: @Composable (RowScope) -> Unit = {
        Text(
            text = stringResource(id = R.string.send_message),
        )
    }
}
