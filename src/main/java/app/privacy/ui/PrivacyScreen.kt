package app.privacy.ui

import androidx.compose.runtime.Composable
import app.nav.TextScreen
import com.bonnjalal.pdfcropper.R

/** The privacy text under a top bar whose menu icon calls onBack (it opens the drawer). */
@Composable
fun PrivacyScreen(onBack: () -> Unit) = TextScreen(R.string.privacy_title, R.string.privacy_text, onBack)
