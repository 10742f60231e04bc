package app.cropper.overlay

import a4.k1_2
import i0.g3_2
import kotlin.jvm.internal.Lambda
import w.b1_2
import w.n0_2

/**
 * Title content; changed carries the parent's dirty bits, and its low three bits cover title.
 */
class TitleText(@JvmField val title: String, @JvmField val changed: Int) :
    Lambda<Unit>(2), Function2<k0.i_2, Int, Unit> {
    override fun invoke(composer: k0.i_2, changed: Int) {
        // Same skip rule as the other content lambdas.
        if ((changed and 0xb xor 2) == 0 && composer.h()) {
            composer.G()
        } else {
            // Title passed through with 20sp text; the flags forward title's bits (and 0xe) plus
            // fixed bits 0xc30.
            g3_2.b(
                title,
                b1_2.r(n0_2.g(w0.h_2.a_2.c, 4f), w0.a_2.a_3.l, false, 2),
                0L,
                k1_2.l(20),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                this.changed and 0xe or 0xc30,
                0,
                65524,
            )
        }
    }
}
