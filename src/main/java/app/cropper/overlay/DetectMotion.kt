/*
 * Forwards each tap, double tap, long press and press position from the tap detector to the
 * caller's handlers, suspending while gestures are watched.
 */
package app.cropper.overlay

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectMotion(
    onDoubleTap: (Offset) -> Unit,
    onLongPress: (Offset) -> Unit,
    onPress: (Offset) -> Unit,
    onTap: (Offset) -> Unit,
) {

    detectTapGestures(
        onDoubleTap = { offset -> onDoubleTap(offset) },
        onLongPress = { offset -> onLongPress(offset) },
        onPress = { offset -> onPress(offset) },
        onTap = { offset -> onTap(offset) }
    )
}
