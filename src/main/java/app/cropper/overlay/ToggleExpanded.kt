/*
 * Click handler that calls setExpanded with the flag state and the negation of its current value.
 */
package app.cropper.overlay

import androidx.compose.runtime.MutableState

class ToggleExpanded(
    private val flagState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        setExpanded(flagState, !flagState.value)
    }
}
