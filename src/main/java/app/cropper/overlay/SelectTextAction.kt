/*
 * Same sequence for a plain string: report false to onSelectedChange, pass the text to
 * onTextSelect, then store it in textState.
 */
package app.cropper.overlay

import androidx.compose.runtime.MutableState

class SelectTextAction(
    private val onSelectedChange: (Boolean) -> Unit,
    private val onTextSelect: (String) -> Unit,
    private val text: String,
    private val textState: MutableState<String>
): () -> Unit {
    override fun invoke() {
        onSelectedChange(false)
        onTextSelect(text)
        textState.value = text
    }
}
