/*
 * Top app bar with a navigation icon button and a title that is either fixed text or, when
 * enabled, a search field with a trailing search button. Typed text is kept in local state and
 * reported through onTextChanged on every change. The search button fires onClick and the
 * navigation icon fires onButtonClicked. ConstraintBlock lays out the field so it fills the space
 * left of the search button.
 */
package app.nav

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.clickableSurface

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun labeledIconButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    text: String = "",
    buttonIcon: Painter,
    onButtonClicked: () -> Unit,
    enabled: Boolean = false,
    onTextChanged: (String) -> Unit = TextChangeListenerSink,
    onClick: () -> Unit = EmptyActionSink,
) {
    // color sets only the bar's container color; this call supplies both the title and the
    // navigation slot.
    SmallTopAppBar(
        title = {
            if (enabled) {
                // Editable title: an input field followed by an action button
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (input, action) = createRefs()
                    // Starts empty rather than from text, and lives inside the enabled branch, so
                    // turning enabled off and back on resets it to an empty string.
                    var value by remember { mutableStateOf("") }
                    // Updates local state first so the field shows the keystroke, then passes the
                    // same string to the caller.
                    TextField(
                        value = value,
                        onValueChange = {
                            value = it
                            onTextChanged(it)
                        },
                        singleLine = true,
                        modifier = Modifier.constrainAs(input, ConstraintBlock(action)),
                    )
                    clickableSurface(
                        onClick = onClick,
                        modifier = Modifier.constrainAs(action) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                }
            } else {
                // With enabled false (the default), only the plain text is shown, so onTextChanged
                // and onClick are never called.
                Text(
                    text = text,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            clickableSurface(
                onClick = onButtonClicked,
            ) {
                Icon(painter = buttonIcon, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = color),
    )
}
