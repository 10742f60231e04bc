/*
 * Radio selection handler that stores the picked OptionItem into the shared selection state.
 */
package pdf.export

import androidx.compose.runtime.MutableState

class QualityChangeHandler(
    private val qualitySelection: MutableState<OptionItem>
) : (OptionItem)-> Unit  {
    override fun invoke(item: OptionItem) {
        qualitySelection.value = item
    }
}
