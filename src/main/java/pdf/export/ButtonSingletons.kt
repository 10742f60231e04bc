package pdf.export

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.platform.z_2
import androidx.compose.ui.res.stringResource
import com.bonnjalal.pdfcropper.R
import app.ui.components.a0_2
import app.ui.components.n3_2
import w.b1_2
import w.n0_2
import w.w0_2
import w0.a_2

/**
 * Each lambda is created once, so callers get the same instance on every recomposition.
 */
object ButtonSingletons {
	val emptyContent: @Composable() () -> Unit = {  }
	/**
	 * Only this and cropButton set an explicit text color; the plain and tonal variants keep the
	 * inherited color.
	 */
	val cancelButton: @Composable() w0_2.() -> Unit = {
		Text(stringResource(R.string.Cancel), color= a0_2.a_5.current.j())
	}
	val cropButton: @Composable() w0_2.() -> Unit = {
		Text(stringResource(R.string.Crop), color=a0_2.a_5.current.j())
	}
	val cropButtonPlain: @Composable() w0_2.() -> Unit = {
		Text(stringResource(R.string.Crop))
	}
	val cancelFilledTonalButton: @Composable() w0_2.() -> Unit = {
		Text(stringResource(R.string.Cancel))
	}
	/**
	 * getDimension returns pixels, so 16 px at density 2.0 gives 8.
	 */
	val titleText: @Composable() () -> Unit = {
		// The margin dimension is converted from pixels by dividing by the density.
		Text(stringResource(R.string.crop_dialog_title),
			modifier=b1_2.r(n0_2.i(b1_2.h(Modifier, 0f, 1), z_2.b_5.current.resources
				.getDimension(R.dimen.margin_small)
				.div(q0_2.e_4.current.density), 0f, 2), a_2.a_3.l, false, 2),
			style= n3_2.a_5.current.i)
	}
}
