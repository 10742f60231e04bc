/*
 * Lays out the text-only screens, which AboutScreen and PrivacyScreen reach by passing their own
 * string resources. It resolves the title and body resources at composition time and stacks the
 * menu bar above a scrolling body.
 */
package app.nav

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A scrolling text under a top bar whose menu icon calls onBack (it opens the drawer). */
@Composable
fun TextScreen(@StringRes title: Int, @StringRes text: Int, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // The bar sits outside the scrolled Text, so it stays fixed while the body scrolls.
        labeledIconButton(
            text = stringResource(title),
            buttonIcon = rememberVectorPainter(Icons.Filled.Menu),
            onButtonClicked = onBack,
        )
        // verticalScroll is applied before padding, so the 16 dp inset scrolls with the text
        // instead of framing the viewport; rememberScrollState keeps the position across
        // recompositions.
        Text(
            text = stringResource(text),
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        )
    }
}
