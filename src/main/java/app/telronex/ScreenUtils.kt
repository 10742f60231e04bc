/*
 * Returns the display width in pixels from the context's resources.
 */
package app.telronex

import android.content.Context

fun getScreenWidth(context: Context):Int {
    return context.resources.displayMetrics.widthPixels
}
