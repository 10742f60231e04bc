package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.z_2
import androidx.lifecycle.d0_2
import k0.w_2

object LifecycleOwnerProvider {

    @JvmField
    val LocalLifecycleOwner = w_2.c<d0_2?> { null }

    @Composable
    fun getLifecycleOwner(): d0_2? {
        // A provided owner wins; null falls back to the e.a_2.m lookup.
        return LocalLifecycleOwner.current ?: e.a_2.m(z_2.f_4.current)
    }
}
