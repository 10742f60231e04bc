/*
 * Page-range dropdown handler: it stores the chosen range, then shows the method list only when
 * that range is pageRange[0] and the current save type is saveTypes[0].
 */
package pdf.export

import androidx.compose.runtime.MutableState

class SecondOptionSelector(
    private val pageRange: List<String>,
    private val saveTypes: List<String>,
    private val rangeSelected: MutableState<String>,
    private val saveTypeSelected: MutableState<String>,
    private val showQualityMethods: MutableState<Boolean>
) : (String)-> Unit {
    override fun invoke(item: String) {
        rangeSelected.value = item
        showQualityMethods.value = item == pageRange[0] && saveTypeSelected.value == saveTypes[0]
    }
}
