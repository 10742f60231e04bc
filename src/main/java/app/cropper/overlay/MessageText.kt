package app.cropper.overlay

import a4.k1_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.q0_2
import i0.g3_2
import k0.s2_2
import kotlin.jvm.internal.Lambda
import w.b1_2
import w.n0_2
import w.v0_2

/**
 * Message content: a row, 90% of the width, holding an indicator and then the message text.
 */
class MessageText(
    @JvmField val message: String,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<k0.i_2, Int, Unit> {

    /**
     * Skip check first; the layout below opens several groups that have to close in the same pass.
     */
    override fun invoke(composer: k0.i_2, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.h()) {
            composer.G()
        } else {
            val companion = w0.h_2.a_2.c
            val rowModifier = b1_2.g(companion, 0.9f)
            val verticalAlignment = w0.a_2.a_3.i
            val horizontalArrangement = w.c_2.b
            // Row layout: measure policy, layout node and materialized modifier
            composer.x(-1989997165)
            val measurePolicy = v0_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            composer.x(1376089394)
            val density = composer.l(q0_2.e_4)
            val layoutDirection = composer.l(q0_2.k_3)
            val viewConfiguration = composer.l(q0_2.o_3)
            val nodeFactory = r1.a_2.a_3.b_5
            val materializer = p1.q_2.b(rowModifier)
            // The node can only be built under the expected applier; otherwise this throws instead
            // of emitting.
            if (composer.i() !is k0.e_2) {
                k0.h_2.b()
                throw NullPointerException()
            }
            composer.D()
            // While inserting, a new node is created from nodeFactory; otherwise the existing node
            // is reused.
            if (composer.f()) {
                composer.q(nodeFactory)
            } else {
                composer.n()
            }
            composer.E()
            // Each setter writes its value into the node only when it differs from the stored one.
            s2_2.a(composer, measurePolicy, r1.a_2.a_3.e_4)
            s2_2.a(composer, density, r1.a_2.a_3.d_4)
            s2_2.a(composer, layoutDirection, r1.a_2.a_3.f)
            val updater = c0.n_2.a(composer, viewConfiguration, r1.a_2.a_3.g, composer)
            materializer.invoke(updater, composer, 0)
            composer.x(2058660585)
            composer.x(-326682362)
            // Left, top and right get 8 padding and the bottom 0 (the mask value 8 keeps bottom at
            // its default).
            val padding = 8f
            i0.z1_2.a(
                b1_2.r(n0_2.k(companion, padding, padding, padding, 0f, 8), w0.a_2.a_3.k, false, 2),
                0L,
                0f,
                composer,
                6,
                6,
            )
            val textModifier = b1_2.q(n0_2.k(companion, padding, padding, padding, 0f, 8), null, false, 3)
            g3_2.b(
                message,
                textModifier.T(w.f1_2(verticalAlignment, e1_2.a_5)),
                0L,
                k1_2.l(14),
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
                this.changed shr 3 and 0xe or 0xc00,
                0,
                65524,
            )
            // Closes the row groups opened above, so it has to stay after the last child.
            androidx.fragment.app.v0_2.g(composer)
        }
    }
}
