/*
 * Draws an icon from a vector image with an empty content description.
 */
package app.nav

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun EmptyIconContent(imageVector: ImageVector) {
    Icon(imageVector, contentDescription = "")
}
