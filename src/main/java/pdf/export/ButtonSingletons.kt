/*
 * Holds composable lambdas for a crop dialog's title and button labels; because they live in an
 * object, each lambda is created once and the same instance is reused.
 */
package pdf.export

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bonnjalal.pdfcropper.R

object ButtonSingletons {
	/**
	 * Draws nothing, for a composable slot that must still be filled.
	 */
	val emptyContent: @Composable() () -> Unit = {  }
	/**
	 * The themed labels take onBackground from the Material theme, while the plain ones keep
	 * Text's default color.
	 */
	val cancelButton: @Composable() RowScope.() -> Unit = {
		Text(stringResource(R.string.Cancel), color= MaterialTheme.colors.onBackground)
	}
	val cropButton: @Composable() RowScope.() -> Unit = {
		Text(stringResource(R.string.Crop), color=MaterialTheme.colors.onBackground)
	}
	/**
	 * Same label as cropButton, without the color override.
	 */
	val cropButtonPlain: @Composable() RowScope.() -> Unit = {
		Text(stringResource(R.string.Crop))
	}
	val cancelFilledTonalButton: @Composable() RowScope.() -> Unit = {
		Text(stringResource(R.string.Cancel))
	}
	/**
	 * Example: a 16 px margin at density 2 gives 8 dp of horizontal padding, and the title is then
	 * centered within the full width.
	 */
	val titleText: @Composable() () -> Unit = {
		// The margin dimension is converted from pixels by dividing by the density.
		Text(stringResource(R.string.crop_dialog_title),
			modifier=Modifier.fillMaxWidth().padding(horizontal = LocalContext.current.resources
				.getDimension(R.dimen.margin_small)
				.div(LocalDensity.current.density).dp).wrapContentWidth(Alignment.CenterHorizontally),
			style= MaterialTheme.typography.body1)
	}
}
