/*
 * Click handler for one option: invoking it reports false to onSelectedChange, hands the option to
 * onOptionSelect, then writes it into selectedState.
 */
package app.cropper.overlay

import androidx.compose.runtime.MutableState
import pdf.export.OptionItem

class SelectOptionAction(
    private val onSelectedChange: (Boolean) -> Unit,
    private val onOptionSelect: (OptionItem) -> Unit,
    private val option: OptionItem,
    private val selectedState: MutableState<OptionItem>
): () -> Unit {
    override fun invoke() {
        onSelectedChange(false)
        onOptionSelect(option)
        selectedState.value = option
    }
}
