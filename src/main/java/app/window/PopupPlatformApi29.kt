/*
 * Extends the base calls by excluding a popup's area from system gestures.
 */
package app.window

import android.graphics.Rect
import android.view.View

class PopupPlatformApi29 : PopupPlatformApiBase() {
    override fun setSystemGestureExclusionRects(view: View, width: Int, height: Int) {
        view.systemGestureExclusionRects = mutableListOf(Rect(0, 0, width, height))
    }
}
