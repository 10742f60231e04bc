/*
 * Dropdown pickers for Compose, each made of an anchor (an outlined text field or a text button)
 * and a DropdownMenu beneath it. The anchor's measured width in pixels is passed down so the menu
 * matches it. Each wrapper keeps its own remembered expanded flag and displayed choice. The menu
 * reports a dismissal by calling request(false) and reports a pick through a callback; the wrapper
 * updates its display from that callback and then forwards the pick to the caller. OptionItem
 * lists start at index 1 and String lists at index 0, so the lists must be at least that long.
 */
package app.cropper.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pdf.export.OptionItem
import com.bonnjalal.pdfcropper.R

/*
 * Reusable dropdown menu composables.
 *
 * [ItemDropdownMenu] / [LabeledItemDropdown] - work with [OptionItem] lists.
 * [StringDropdownMenu] / [LabeledStringDropdown] - work with plain [String] lists.
 * [PageSizeDropdown] - page-size picker.
 */

// ── OptionItem variants ──────────────────────────────────────────────────

@Composable
fun ItemDropdownMenu(
    selected: Boolean = false,
    list: List<OptionItem>,
    selectedIndex: Int,
    request: (Boolean) -> Unit,
    selectedString: (OptionItem) -> Unit
) {
    // This is remembered once, so a later change to list does not reset it, and list[1] throws
    // unless there are at least two items. It only marks the current row and is separate from the
    // wrapper's own selection.
    val selectedItem = remember { mutableStateOf(list[1]) }

    // selectedIndex holds the anchor width in pixels, and toDp divides it by the density; for
    // example, 540 px at density 3 gives a 180.dp menu.
    DropdownMenu(
        expanded = selected,
        onDismissRequest = { request(false) },
        // Menu as wide as the anchoring field (width given in pixels)
        modifier = Modifier.width(with(LocalDensity.current) { selectedIndex.toDp() })
    ) {
        list.forEachIndexed { _, item ->
            val isSelected = selectedItem.value == item
            // The click closes the menu first, then stores the item and reports it, so the
            // callback always receives the row just tapped.
            DropdownMenuItem(
                onClick = {
                    request(false)
                    selectedItem.value = item
                    selectedString(selectedItem.value)
                },
                modifier = Modifier.align(Alignment.Start)
            ) {
                // isSelected is true for the row equal (by ==) to the remembered item.
                OptionContent(isSelected, item).Content()
            }
        }
    }
}

/**
 * The text field shows selectedOption's text, and picks from the menu replace selectedOption
 * before reaching the caller.
 */
@Composable
fun LabeledItemDropdown(
    list: List<OptionItem>,
    selectedItem: (OptionItem) -> Unit,
    labelText: String
) {
    // This starts at list[1], matching the menu's own starting highlight.
    val selectedOption = remember { mutableStateOf(list[1]) }
    val expanded      = remember { mutableStateOf(false) }
    val onExpandedChange: (Boolean) -> Unit = { setMenuExpanded(expanded, it) }
    val onItemSelect: (OptionItem) -> Unit = {
        selectedOption.value = it
        selectedItem(it)
    }
    // This stays 0 until the field's first layout; after that, onSizeChanged stores the field
    // width in pixels, and the menu width follows it on recomposition.
    val textfieldSize = remember { mutableStateOf(0) }

    // The Box lets the Spacer lie over the Column through matchParentSize. Because it is drawn
    // last, it gets taps before the field does. clickable comes after padding(10.dp), however, so
    // taps in the outer 10dp band still reach the field and its icon.
    Box {
        Column {
            val icon = painterResource(R.drawable.ic_drop_down)
            // Typing writes into the text property of the selected OptionItem itself, so the
            // object held in list is changed.
            OutlinedTextField(
                value = selectedOption.value.text,
                onValueChange = { selectedOption.value.text = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onSizeChanged { textfieldSize.value = it.width },
                label = { Text(labelText) },
                trailingIcon = {
                    Icon(
                        icon,
                        null,
                        Modifier
                            .size(20.dp, 20.dp)
                            .clickable { setMenuExpanded(expanded, true) }
                    )
                },
                shape = RoundedCornerShape(20.dp)
            )

            // Reading expanded.value here makes the menu recompose whenever any of the open paths
            // flips the flag.
            ItemDropdownMenu(
                selected = expanded.value,
                list = list,
                selectedIndex = textfieldSize.value,
                request = onExpandedChange,
                selectedString = onItemSelect
            )
        }

        // Overlay over the field so a tap anywhere on it opens the menu
        Spacer(
            Modifier
                .matchParentSize()
                .background(Color.Transparent, RoundedCornerShape(20.dp))
                .padding(10.dp)
                .clickable { setMenuExpanded(expanded, true) }
        )
    }
}

// ── String variants ──────────────────────────────────────────────────────

@Composable
fun StringDropdownMenu(
    selected: Boolean = false,
    list: List<String>,
    selectedIndex: Int,
    request: (Boolean) -> Unit,
    selectedString: (String) -> Unit,
) {
    // As in the OptionItem menu, this remembered highlight is separate from the caller's state; an
    // empty list makes list[0] throw.
    val selectedItem = remember { mutableStateOf(list[0]) }

    DropdownMenu(
        expanded = selected,
        onDismissRequest = { request(false) },
        // Menu as wide as the anchoring field (width given in pixels)
        modifier = Modifier.width(with(LocalDensity.current) { selectedIndex.toDp() })
    ) {
        list.forEachIndexed { _, item ->
            val isSelected = selectedItem.value == item
            DropdownMenuItem(
                onClick = {
                    request(false)
                    selectedItem.value = item
                    selectedString(selectedItem.value)
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.Start)
            ) {
                TextContent(isSelected, item).Content()
            }
        }
    }
}

/**
 * This follows the same layout as LabeledItemDropdown, but the field holds the String directly, so
 * typing replaces the shown value without touching list.
 */
@Composable
fun LabeledStringDropdown(
    list: List<String>,
    selectedString: (String) -> Unit,
    labelText: String
) {
    val selectedOption = remember { mutableStateOf(list[0]) }
    val expanded      = remember { mutableStateOf(false) }
    val onExpandedChange: (Boolean) -> Unit = { setExpanded(expanded, it) }
    val onStringSelect: (String) -> Unit = {
        selectedOption.value = it
        selectedString(it)
    }
    // Despite the name, this holds the field width in pixels (0 before the first layout), not a
    // position in list.
    val selectedIndex = remember { mutableStateOf(0) }

    // The Spacer overlay in this Box works as in LabeledItemDropdown: a tap anywhere except the
    // outer 10dp opens the menu.
    Box {
        Column {
            val icon = painterResource(R.drawable.ic_drop_down)
            OutlinedTextField(
                value = selectedOption.value,
                onValueChange = { selectedOption.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { selectedIndex.value = it.width },
                label = { Text(labelText) },
                trailingIcon = {
                    Icon(
                        icon,
                        null,
                        Modifier
                            .size(20.dp, 20.dp)
                            .clickable { setExpanded(expanded, true) }
                    )
                },
                shape = RoundedCornerShape(20.dp)
            )

            // The menu's width and open state both come from remembered values set above, so it
            // resizes and opens on recomposition.
            StringDropdownMenu(
                selected = expanded.value,
                list = list,
                selectedIndex = selectedIndex.value,
                request = onExpandedChange,
                selectedString = onStringSelect,
            )
        }

        // Overlay over the field so a tap anywhere on it opens the menu
        Spacer(
            Modifier
                .matchParentSize()
                .background(Color.Transparent, RoundedCornerShape(20.dp))
                .padding(10.dp)
                .clickable { setExpanded(expanded, true) }
        )
    }
}

// ── Page-size picker ─────────────────────────────────────────────────────

@Composable
fun PageSizeDropdown(
    modifier: Modifier = Modifier,
    list: List<String>,
    selectedString: (String) -> Unit,
) {
    // The label is read from resources and only seeds the remembered text; once the user picks an
    // option, the button shows that option instead.
    val label              = stringResource(R.string.Page_size_label)
    val selectedOptionText = remember { mutableStateOf(label) }
    val expanded           = remember { mutableStateOf(false) }
    val onExpandedChange: (Boolean) -> Unit = { expanded.value = it }
    val onStringSelect: (String) -> Unit = {
        selectedOptionText.value = it
        selectedString(it)
    }

    Column(modifier) {
        // This holds the button width in pixels for the menu; it is remembered inside Column, so
        // it survives recomposition of this block.
        val selectedIndex = remember { mutableStateOf(0) }
        val icon = painterResource(R.drawable.ic_drop_down_white)
        // fillMaxWidth(0.9f) in a 400 px column gives a 360 px button, and the menu is then 360 px
        // wide as well.
        TextButton(
            onClick = { expanded.value = true },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .onSizeChanged { selectedIndex.value = it.width }
        ) {
            Text(selectedOptionText.value)
            Spacer(Modifier.width(8.dp))
            Icon(icon, null, Modifier.size(20.dp, 20.dp))
        }
        // The menu's own highlight starts at list[0] even while the button still shows the label.
        StringDropdownMenu(
            selected = expanded.value,
            list = list,
            selectedIndex = selectedIndex.value,
            request = onExpandedChange,
            selectedString = onStringSelect,
        )
    }
}

// ── State helpers ────────────────────────────────────────────────────────

fun setExpanded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Assigning to the MutableState makes every composable that reads it, such as the menu's expanded
 * argument, recompose.
 */
fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
