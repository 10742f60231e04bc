package app.about.ui

import androidx.compose.runtime.Composable
import app.nav.TextScreen
import com.bonnjalal.pdfcropper.R

/** The about text under a top bar whose menu icon calls onBack (it opens the drawer). */
@Composable
fun AboutScreen(onBack: () -> Unit) = TextScreen(R.string.about_title, R.string.about_text, onBack)
