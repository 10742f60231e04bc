// Stand-in for ComposePrefs' preference row layout (not served): leading slot, title over subtitle,
// trailing slot, drawn in the given content colour, dimmed when not enabled, tinted when selected.
package w9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DialogContent(
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    enabled: Boolean = true,
    leading: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    contentColor: Color = LocalContentColor.current,
    selected: Boolean = false,
    title: @Composable () -> Unit,
) {
    val rowModifier = if (selected) modifier.background(contentColor.copy(alpha = 0.12f)) else modifier
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled,
    ) {
        Row(rowModifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            leading?.invoke()
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                title()
                subtitle?.invoke()
            }
            trailing?.invoke()
        }
    }
}
