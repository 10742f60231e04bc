/*
 * Confirm-button handler that reads the four current dialog selections at click time and forwards
 * them to onCropClicked.
 */
package pdf.export

import androidx.compose.runtime.MutableState

class ExportConfirmAction(
    private val onCropClicked: (
        selectedType: String,
        selectedRange: String,
        cropMethod: String,
        quality: Int
    ) -> Unit,
    private val selectedSaveType: MutableState<String>,
    private val selectedPageRange: MutableState<String>,
    private val selectedMethod: MutableState<OptionItem>,
    private val selectedQuality: MutableState<OptionItem>
) : ()-> Unit {
    /**
     * The method and the quality are passed differently: the method as its label text, the quality
     * as its integer value, such as 150.
     */
    override fun invoke() = onCropClicked(
        selectedSaveType.value,
        selectedPageRange.value,
        selectedMethod.value.text,
        selectedQuality.value.value
    )
}
