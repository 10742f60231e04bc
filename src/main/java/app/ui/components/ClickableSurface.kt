/*
 * Clickable container for icon-sized content that shows an unbounded ripple and tints its content
 * according to its enabled state.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// Size of the pressed-state layer; the ripple radius is half of it
private val StateLayerSize = 40.dp

@Composable
fun clickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // Disabled content uses onSurface at 38% alpha. Enabled content keeps whatever content color
    // the surrounding composition already provides.
    val contentColor = if (enabled) LocalContentColor.current
    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)

    // minimumInteractiveComponentSize enlarges the touch target to the Material minimum even when
    // the content is smaller. The ripple is unbounded, so it can draw outside the box; its radius
    // is 20dp, half of the 40dp StateLayerSize. Role.Button reports the box to accessibility
    // services as a button.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = StateLayerSize / 2),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
        content = {
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                content = content
            )
        }
    )
}
