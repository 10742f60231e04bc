/*
 * Shows a vertical list of radio choices, each row holding a radio button beside the option's
 * title and a 12 sp description. The chosen item lives in state local to this composable. A click
 * on either the row or its button first updates that state and then reports the item to onSelect.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pdf.export.OptionItem

@Composable
fun RadioOptions(radioOptions: List<OptionItem>, onSelect: (OptionItem) -> Unit) {
    // Starts on the first item, so an empty list throws IndexOutOfBoundsException. This starting
    // value is never passed to onSelect, and because remember has no key it survives recomposition
    // even if radioOptions changes.
    val (selected, setSelected) = remember { mutableStateOf(radioOptions[0]) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            for (item in radioOptions) {
                // Items are matched by text alone, so two items with equal text are both shown as
                // selected.
                val isSelected = selected.text == item.text
                // The whole row is selectable, so tapping the title or description selects the
                // item just like tapping the button.
                Row(
                    Modifier
                        .wrapContentHeight()
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                setSelected(item)
                                onSelect(item)
                            }
                        )
                        .padding(horizontal = 8.dp)
                ) {
                    RadioButton(selected = (selected.text == item.text), onClick = {
                        setSelected(item)
                        onSelect(item)
                    })
                    Column {
                        Text(
                            text = item.text,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                        Text(
                            text = item.description,
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
