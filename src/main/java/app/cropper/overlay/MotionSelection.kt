/*
 * Turns one drag into at most one swipe callback. Every drag step stores the dominant axis and
 * sign in the shared direction state, and drag end dispatches on the last stored value.
 */
package app.cropper.overlay

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.consumeAllChanges
import kotlin.math.abs

internal suspend fun PointerInputScope.motionSelection(
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    onSwipeDown: () -> Unit,
    onSwipeUp: () -> Unit,
    direction: MutableState<Int>,
) {


    // Only the final non-zero step counts, and the state is never reset here, so a drag made only
    // of zero deltas replays the previous swipe.
    detectDragGestures(
        onDragEnd = {
            when (direction.value) {
                // Values outside 0 to 3 fire no callback.
                0 -> {
                    onSwipeRight()
                }

                1 -> {
                    onSwipeLeft()
                }

                2 -> {
                    onSwipeDown()
                }

                3 -> {
                    onSwipeUp()
                }

                else -> {}
            }
        },
        onDrag = { changedPointer, dragAmount ->
            changedPointer.consumeAllChanges()
            val (x, y) = dragAmount
            if (abs(x) > abs(y)) {
                // A tie such as (3, -3) falls to the vertical branch and records up.
                when {
                    x > 0 -> {
                        direction.value = 0   //right
                    }

                    x < 0 -> {
                        direction.value = 1  //left
                    }
                }
            } else {
                when {
                    y > 0 -> {
                        direction.value = 2  //down
                    }

                    y < 0 -> {
                        direction.value = 3  //up
                    }
                }
            }
        }
    )
}
