/*
 * Declares the platform calls a popup needs for gesture exclusion, visible-frame lookup and layout
 * updates, so implementations can differ.
 */
package app.window

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

interface PopupPlatformApi {
    fun setSystemGestureExclusionRects(view: View, width: Int, height: Int)
    fun getWindowVisibleDisplayFrame(composeView: View, outRect: Rect)
    fun updateViewLayout(
        windowManager: WindowManager,
        view: View,
        params: ViewGroup.LayoutParams
    )
}
