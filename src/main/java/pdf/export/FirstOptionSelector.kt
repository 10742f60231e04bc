/*
 * Save-type dropdown handler: it stores the chosen type, then shows the method list only if that
 * type is saveTypes[0] and the current range is pageRange[0].
 */
package pdf.export

import androidx.compose.runtime.MutableState

class FirstOptionSelector(
    private val pageRange: List<String>,
    private val saveTypes: List<String>,
    private val saveTypeSelected: MutableState<String>,
    private val rangeSelected: MutableState<String>,
    private val showQualityMethods: MutableState<Boolean>
) : (String)-> Unit {
    override fun invoke(item: String) {
        saveTypeSelected.value = item
        showQualityMethods.value = rangeSelected.value == pageRange[0] && item == saveTypes[0]
    }
}
