package app.cropper.overlay

import kotlin.jvm.internal.Lambda
import w.n0_2

/**
 * Button content lambda; its constructor's changed argument is not stored.
 */
class CancelButton(@JvmField val onCancel: () -> Unit, changed: Int) :
    Lambda<Unit>(2), Function2<k0.i_2, Int, Unit> {
    override fun invoke(composer: k0.i_2, changed: Int) {
        // Skips when the parameters are unchanged and the composer allows skipping; G reuses the
        // previous output.
        if ((changed and 0xb xor 2) == 0 && composer.h()) {
            composer.G()
        } else {
            // Click handler remembered per onCancel instance
            composer.x(1157296644)
            val invalid = composer.N(onCancel)
            var onClick = composer.y()
            // A new wrapper is built only when onCancel differs from the stored one or nothing is
            // stored yet, so the handler keeps its identity across recompositions.
            if (invalid || onClick === k0.i_2.a_2.b) {
                onClick = CancelCallback(onCancel)
                composer.p(onClick)
            }
            composer.M()
            @Suppress("UNCHECKED_CAST")
            i0.w_2.b(
                onClick as () -> Unit,
                n0_2.i(w0.h_2.a_2.c, 5f, 0f, 2),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableSingletons_ProgressDialogKt.cancelButtonContent,
                composer,
                805306416,
                508,
            )
        }
    }
}
