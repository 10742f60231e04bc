/*
 * Exposes the Window that a view, such as DialogLayout, belongs to.
 */
package app.window

import android.view.Window

interface WindowProvider {
    val window: Window
}
