/*
 * Draws a single string whose style depends on the selected flag given at construction. When
 * selected, it uses body2 in the primary color and bold; otherwise it uses caption in onBackground
 * at medium weight. Content() must run inside a composable scope.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class TextContent(
    private val selected: Boolean,
    private val text: String
) {
    @Composable
    fun Content() {
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            style = if (selected) MaterialTheme.typography.body2.copy(
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold
            )
            else MaterialTheme.typography.caption.copy(
                color = MaterialTheme.colors.onBackground,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
