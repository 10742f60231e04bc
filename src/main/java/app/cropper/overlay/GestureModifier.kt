package app.cropper.overlay

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Modifier factory; it stacks a tap-gesture block and then a swipe (drag) block onto the receiver.
 */
fun Modifier.swipeGestures(
    onDoubleTap: (Offset) -> Unit = EmptyOffsetHandler,
    onLongPress: (Offset) -> Unit = EmptyOffsetHandler,
    onPress: (Offset) -> Unit = EmptyOffsetHandlerAlt,
    onTap: (Offset) -> Unit = EmptyOffsetHandlerAlt,
    onSwipedRight: () -> Unit = NoOpAction,
    onSwipedLeft: () -> Unit = NoOpAction,
    onSwipedDown: () -> Unit = NoOpActionAlt,
    onSwipedUp: () -> Unit = NoOpActionAlt,
): Modifier = composed {
    // Remembered int state, starting at -1; only the first composition sets it.
    val lastHandle = remember { mutableStateOf(-1) }
    // Inner block applies first; both use Unit as key, so neither restarts when the callbacks
    // change.
    pointerInput(Unit) {
        detectMotion(onDoubleTap, onLongPress, onPress, onTap)
    }.pointerInput(Unit) {
        motionSelection(onSwipedRight, onSwipedLeft, onSwipedDown, onSwipedUp, lastHandle)
    }
}
