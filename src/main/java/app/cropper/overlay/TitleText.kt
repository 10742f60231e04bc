/*
 * Composable content that shows the progress dialog's title text at 20 sp, centred horizontally.
 */
package app.cropper.overlay

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title content; changed carries the parent's dirty bits.
 */
class TitleText(@JvmField val title: String, @JvmField val changed: Int) : @Composable () -> Unit {
    /**
     * Padding comes first in the chain, so the 4 dp border surrounds the area in which the text is
     * centred.
     */
    @Composable
    override fun invoke() {
        // Title passed through with 20sp text.
        Text(
            title,
            modifier = Modifier.padding(4.dp).wrapContentWidth(Alignment.CenterHorizontally),
            fontSize = 20.sp,
        )
    }
}
