/*
 * Holds fixed composable lambdas: two draw nothing, and one shows the localized Cancel label
 * inside a row scope.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bonnjalal.pdfcropper.R

internal object ComposableSingletons {
    val emptyContent: @Composable () -> Unit = {}

    val placeholderContent: @Composable () -> Unit = {}

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.Cancel))
    }

}
