package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object LifecycleOwnerProvider {

    @JvmField
    val LocalLifecycleOwner = compositionLocalOf<LifecycleOwner?> { null }

    @Composable
    fun getLifecycleOwner(): LifecycleOwner? {
        // A provided owner wins; null falls back to the owner set on the view tree.
        return LocalLifecycleOwner.current ?: LocalView.current.findViewTreeLifecycleOwner()
    }
}
