/*
 * Contract for a composable that produces an animated color state from the enabled and selected
 * flags.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface AnimatedStateProvider {
    @Composable
    fun createAnimationState(
        enabled: Boolean,
        selected: Boolean
    ): State<Color>
}
