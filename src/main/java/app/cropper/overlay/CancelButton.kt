package app.cropper.overlay

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Button content lambda; its constructor's changed argument is not stored.
 */
class CancelButton(@JvmField val onCancel: () -> Unit, changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new wrapper is built only when onCancel differs from the stored one, so the handler
        // keeps its identity across recompositions.
        val onClick = remember(onCancel) { CancelCallback(onCancel) }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 5.dp),
            content = ComposableSingletons.cancelButtonContent,
        )
    }
}
