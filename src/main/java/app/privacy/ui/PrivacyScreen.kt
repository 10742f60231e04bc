package app.privacy.ui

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
import app.nav.labeledIconButton
import com.bonnjalal.pdfcropper.R

/** The privacy text under a top bar whose menu icon calls onBack (it opens the drawer). */
@Composable
fun PrivacyScreen(onBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        labeledIconButton(
            text = stringResource(R.string.privacy_title),
            buttonIcon = rememberVectorPainter(Icons.Filled.Menu),
            onButtonClicked = onBack,
        )
        Text(
            text = stringResource(R.string.privacy_text),
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        )
    }
}
