/*
 * Dropdown handler that writes the chosen OptionItem into the shared quality selection state.
 */
package pdf.export

import androidx.compose.runtime.MutableState

class QualitySelector(
    private val qualitySelection: MutableState<OptionItem>
) : (OptionItem)-> Unit {
    override fun invoke(item: OptionItem) {
        qualitySelection.value = item
    }
}
