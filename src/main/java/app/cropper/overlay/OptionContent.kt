/*
 * Renders one OptionItem as a title line above a smaller description line, styled by whether it is
 * the chosen entry. The selected flag is fixed when the object is built, so showing a different
 * state needs a new instance, and Content() must be called from a composable scope.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pdf.export.OptionItem

class OptionContent(
    private val selected: Boolean,
    private val option: OptionItem
) {
    @Composable
    fun Content() {
        Column {
            // When selected, the title uses body1 in the primary color and bold; otherwise it uses
            // body2 in onSurface at medium weight, so the chosen entry differs in size, color and
            // weight.
            Text(
                text = option.text,
                modifier = Modifier.wrapContentHeight(),
                style = if (selected) MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold
                )
                else MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium
                )
            )
            // The description is 12 sp in both states; only its base style, color and weight
            // follow the selection.
            Text(
                text = option.description,
                modifier = Modifier.wrapContentHeight(),
                style = if (selected) MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                else MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
