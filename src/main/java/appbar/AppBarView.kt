package appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.nav.SettingsScreenContent
import app.nav.labeledIconButton

/**
 * The Home screen's top bar: title and navigation icon (onBack); while cropping it also shows the
 * page-size list, whose pick goes to onPageSizeSelected, and the check button, which calls onCropClicked.
 */
@Composable
fun AppBarView(
    modifier: Modifier,
    color: Color,
    title: String,
    icon: ImageVector,
    onBack: () -> Unit,
    dnd: Boolean,
    onPageSizeSelected: (String) -> Unit,
    onCropClicked: () -> Unit,
) {
    Column(modifier) {
        labeledIconButton(
            color = color,
            text = title,
            buttonIcon = rememberVectorPainter(icon),
            onButtonClicked = onBack,
        )
        // The page-size list and check button are composed only while dnd is true. When it turns
        // false they leave composition, and any state they hold is dropped with them.
        if (dnd) {
            SettingsScreenContent(onPageSizeSelected, onCropClicked)
        }
    }
}
