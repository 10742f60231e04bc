/*
 * Content lambda for AnimatedVisibility that draws the given OptionItems as radio options. Each
 * pick is written into selectedQuality through QualityChangeHandler, so the caller reads the
 * choice from that state.
 */
package pdf.export

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.cropper.overlay.RadioOptions

class QualityListContent(
    private val qualities: List<OptionItem>,
    private val selectedQuality: MutableState<OptionItem>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        RadioOptions(
            radioOptions = qualities,
            onSelect = QualityChangeHandler(selectedQuality)
        )
    }
}
