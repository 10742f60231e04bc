/*
 * Same as ToggleExpanded, but it calls setMenuExpanded with the state and the negation of its
 * current value.
 */
package app.cropper.overlay

import androidx.compose.runtime.MutableState

class ToggleMenuExpanded(
    private val flagState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        setMenuExpanded(flagState, !flagState.value)
    }
}
