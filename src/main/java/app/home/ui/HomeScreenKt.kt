package app.home.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bonnjalal.pdfcropper.R

/** Empty state content */
  val emptyStateContent: @Composable () -> Unit =
      {
        Text(
            text = stringResource(R.string.choose_pdf),
        )
      }

  /** Choose button content */
  val chooseButtonContent: @Composable () -> Unit =
      {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "choose pdf",
        )
      }
