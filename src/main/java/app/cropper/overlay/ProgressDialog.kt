package app.cropper.overlay

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Shows the progress dialog while showDialog is true (its default); the Cancel button calls
 * onCancelProgress and a dismiss request passes false to setShowDialog.
 */
@Composable
fun ProgressDialog(
    title: String,
    message: String,
    showDialog: Boolean = true,
    setShowDialog: (Boolean) -> Unit,
    onCancelProgress: () -> Unit,
) {
    // While hidden, nothing is composed.
    if (showDialog) {
        KeepScreenOn()
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(12),
        ) {
            // The dismiss handler is rebuilt only when setShowDialog changes.
            val onDismissRequest = remember(setShowDialog) { DismissAction(setShowDialog) }
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = ComposableSingletons.emptyContent,
                modifier = Modifier.wrapContentSize(),
                dismissButton = { CancelButton(onCancelProgress, 0)() },
                title = { TitleText(title, 0)() },
                text = { MessageText(message, 0)() },
                shape = RoundedCornerShape(20),
            )
        }
    }
}
