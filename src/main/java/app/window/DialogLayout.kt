@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INAPPLICABLE_JVM_NAME")

package app.window

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.math.roundToInt

/**
 * Compose host view for dialog content; it resizes its own window to fit that content.
 */
internal class DialogLayout(
    context: Context,
    override val window: Window) : AbstractComposeView(context), WindowProvider {
    /**
     * Holds an empty composable until replaced, so Content draws nothing at first.
     */
    private val content = mutableStateOf<@Composable () -> Unit>({})
    var usePlatformDefaultWidth = false
    var shouldCreateComposition = false
    /**
     * Composition starts on attach only after shouldCreateComposition has been set to true.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        content.value()
    }

    // Sizes the window to the measured size of the first child after layout.
    @JvmName("internalOnLayout\$ui_release")
    override fun internalOnLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.internalOnLayout(changed, left, top, right, bottom)
        val child = getChildAt(0) ?: return
        // The window follows the child's measured size, so the measuring step decides the dialog
        // size.
        window.setLayout(child.measuredWidth, child.measuredHeight)
    }

    // Without the platform default width, the content is limited to the screen size.
    @JvmName("internalOnMeasure\$ui_release")
    override fun internalOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (usePlatformDefaultWidth) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Converts screen dp to pixels; for example, 360 dp at density 3.0 gives 1080 before
            // rounding.
            val style = context.resources.displayMetrics.density
            val w = (context.resources.configuration.screenWidthDp * style).roundToInt()
            val h = (context.resources.configuration.screenHeightDp * style).roundToInt()
            // AT_MOST lets the content be smaller than the screen, never larger.
            super.internalOnMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST))
        }
    }
}
