/*
 * Builds a title bar by handing the title, an optional subtitle and the leading and trailing slots
 * to DialogContent, and attaches a click handler only when clickable is true.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import w9.DialogContent

/**
 * onBack runs only when clickable is true; the remembered click lambda is rebuilt only when onBack
 * changes. A null subtitle leaves the subtitle slot null, and any other value is wrapped in a
 * Text.
 */
@Composable
fun TitleBar(title: String, modifier: Modifier = Modifier, subtitle: String? = null, enabled: Boolean = false, selected: Boolean = false, onBack: () -> Unit = {}, contentColor: Color = LocalContentColor.current, clickable: Boolean = false, leading: (@Composable () -> Unit)? = null, trailing: (@Composable () -> Unit)? = null) =
    DialogContent(modifier = if (clickable) modifier.clickable(onClick = remember(onBack) { { onBack() } }) else modifier, clickable = clickable, enabled = enabled, leading = leading, subtitle = subtitle?.let { {Text(it)} }, trailing = trailing, contentColor = contentColor, selected = selected) {
        Text(title)
    }
