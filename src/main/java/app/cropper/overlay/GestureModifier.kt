package app.cropper.overlay

import k0.g2_2
import k0.y0_2
import kotlin.jvm.internal.Lambda
import m1.i0_2

/**
 * Modifier factory taking three arguments (receiver, composer, changed flags); it stacks a
 * tap-gesture block and then a press-gesture block onto the receiver.
 */
class GestureModifier(
    @JvmField val onDownEvent: (a1.e_2) -> Unit,
    @JvmField val onUpEvent: (a1.e_2) -> Unit,
    @JvmField val onLongPressEvent: (a1.e_2) -> Unit,
    @JvmField val onTapEvent: (a1.e_2) -> Unit,
    @JvmField val onPress: () -> Unit,
    @JvmField val onRelease: () -> Unit,
    @JvmField val onCancelGesture: () -> Unit,
    @JvmField val onFocusLost: () -> Unit,
) : Lambda<w0.h_2>(3), Function3<w0.h_2, k0.i_2, Int, w0.h_2> {
    override fun invoke(receiver: w0.h_2, composer: k0.i_2, changed: Int): w0.h_2 {
        composer.x(-816224654)
        // Remembered int state, starting at -1
        composer.x(-492369756)
        var state = composer.y()
        // Only on the first composition is the slot empty; later passes reuse the stored state, so
        // the -1 start value is set once.
        if (state === k0.i_2.a_2.b) {
            state = g2_2.e(-1, null, 2, null)
            composer.p(state)
        }
        composer.M()
        @Suppress("UNCHECKED_CAST")
        val lastHandle = state as y0_2<Int>
        // Inner block applies first; both use Unit as key, so neither restarts when the callbacks
        // change.
        val modifier =
            i0_2.a(
                i0_2.a(receiver, Unit, TapGestureBlock(onDownEvent, onUpEvent, onLongPressEvent, onTapEvent, null)),
                Unit,
                PressGestureBlock(
                    onPress,
                    onRelease,
                    onCancelGesture,
                    onFocusLost,
                    lastHandle,
                    null,
                ),
            )
        // Closes the group opened at the top; every x call needs a matching M or the slot table
        // goes out of step.
        composer.M()
        return modifier
    }

    companion object {
        /**
         * Static write helper for the shared int state held in lastHandle.
         */
        @JvmStatic
        fun setIntState(state: y0_2<Int>, value: Int) {
            state.setValue(value)
        }
    }
}
