/*
 * Default platform calls that pass display-frame lookups and layout updates straight to the view
 * and the window manager.
 */
package app.window

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

open class PopupPlatformApiBase : PopupPlatformApi {
    /**
     * Does nothing here, so gesture exclusion only happens in overriding subclasses such as
     * PopupPlatformApi29.
     */
    override fun setSystemGestureExclusionRects(view: View, width: Int, height: Int) {}

    override fun getWindowVisibleDisplayFrame(composeView: View, outRect: Rect) {
        composeView.getWindowVisibleDisplayFrame(outRect)
    }

    override fun updateViewLayout(
        windowManager: WindowManager,
        view: View,
        params: ViewGroup.LayoutParams
    ) {
        windowManager.updateViewLayout(view, params)
    }
}
