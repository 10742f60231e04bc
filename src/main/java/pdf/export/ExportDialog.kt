/*
 * Shows the export dialog. The option lists are rebuilt from string resources on each composition,
 * while the current choices live in remembered states. The dropdowns and the radio list write to
 * those states through small handler objects. Confirm hands the choices to onCropClicked through
 * ExportConfirmAction, and Cancel or an outside dismissal calls setShowDialog(false). Two selector
 * handlers share a flag that shows the crop-method radio list only for the first save type
 * combined with the first page range.
 */
package pdf.export

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.cropper.overlay.LabeledItemDropdown
import app.cropper.overlay.LabeledStringDropdown
import com.bonnjalal.pdfcropper.R

@Composable
fun ExportDialog(onCropClicked: (selectedType: String, selectedRange: String, cropMethod: String, quality: Int) -> Unit, visible: Boolean = true, setShowDialog: (Boolean) -> Unit) {


    // Returning before any remember call takes the remembered selections out of composition, so
    // reopening the dialog starts from the defaults again.
    if (visible.not()) return
    // Both methods carry value 0; only their text reaches onCropClicked through
    // ExportConfirmAction.
    val methods = listOf(
        OptionItem(
            stringResource(R.string.Ram_Method),
            stringResource(R.string.M1_Description),
            0
        ),
        OptionItem(
            stringResource(R.string.Disk_Method),
            stringResource(R.string.M2_Description),
            0
        )
    )

    // The integer in each item is the ppi number that ExportConfirmAction passes on as quality.
    val qualities  = listOf(
        OptionItem("72 ppi", stringResource(R.string.Low_quality), 72),
        OptionItem("150 ppi", stringResource(R.string.Medium_quality), 150),
        OptionItem("300 ppi", stringResource(R.string.Hight_quality), 300)
    )

    val saveTypes  = listOf(
        stringResource(R.string.Save_as_pdf),
        stringResource(R.string.Save_as_image)
    )

    val pageRange =  listOf(stringResource(R.string.All_pages), stringResource(R.string.This_page_Only))

    // The defaults are the first method, the first save type, the first page range and the middle
    // quality, 150 ppi.
    val cropMethodSelected = remember { mutableStateOf(methods[0]) }
    val saveTypeSelected = remember { mutableStateOf(saveTypes[0]) }
    val rangeSelected = remember { mutableStateOf(pageRange[0]) }
    val qualitySelected= remember { mutableStateOf(qualities[1]) }

    // Setting usePlatformDefaultWidth = false lets fillMaxWidth(0.9f) make the dialog 90% of the
    // available width instead of the platform default width. Confirm only forwards the choices and
    // does not call setShowDialog.
    AlertDialog(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(0.9f),
        onDismissRequest = {
            setShowDialog(false)
        },
        confirmButton = {
            Button(
                onClick = ExportConfirmAction(onCropClicked, saveTypeSelected, rangeSelected, cropMethodSelected, qualitySelected),
                modifier = Modifier.padding(horizontal = 5.dp),
                content = ButtonSingletons.cropButton
            )
        },
        dismissButton = {
            OutlinedButton(
                onClick = DismissAction(setShowDialog),
                modifier = Modifier.padding(horizontal = 5.dp),
                content = ButtonSingletons.cancelButton
            )
        },
        title = ButtonSingletons.titleText,
        text = {
            Column {
                // Starts true because the defaults are the first save type and the first page
                // range, the one pair that shows the method list.
                val showQualityMethods= remember { mutableStateOf(true) }
                // Picking a save type recomputes the flag against the current range. For example,
                // choosing the second type hides the method list whatever the range is.
                LabeledStringDropdown(
                    list = saveTypes,
                    labelText = stringResource(R.string.Save_as),
                    selectedString = FirstOptionSelector(
                        pageRange,
                        saveTypes,
                        saveTypeSelected,
                        rangeSelected,
                        showQualityMethods
                    )
                )
                // The range dropdown mirrors this and recomputes the flag against the current save
                // type.
                LabeledStringDropdown(
                    list = pageRange,
                    labelText = stringResource(R.string.quantity),
                    selectedString = SecondOptionSelector(
                        pageRange,
                        saveTypes,
                        rangeSelected,
                        saveTypeSelected,
                        showQualityMethods
                    )
                )

                LabeledItemDropdown(
                    list = qualities,
                    selectedItem = QualitySelector(qualitySelected),
                    labelText = stringResource(R.string.ppi)
                )

                AnimatedVisibility(
                    visible = showQualityMethods.value,
                    enter = fadeIn(initialAlpha = 0.4f),
                    exit = fadeOut(animationSpec = tween(250), targetAlpha = 0f)
                ) {
                    // The crop methods, not the ppi list, go to QualityListContent, so a radio
                    // choice writes cropMethodSelected. The object is called with this
                    // AnimatedVisibilityScope as its argument.
                    QualityListContent(qualities = methods, selectedQuality = cropMethodSelected)(this)
                }

            }
        },
        shape = RoundedCornerShape(20),
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    )

}
