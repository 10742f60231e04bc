/*
 * Maps a size label to a PDF page rectangle. A0 to A6 and the two U.S. sizes are fixed, and any
 * other label uses the width and height of f.
 */
package app.telronex

import android.graphics.RectF
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle

fun getPageSize(strSize: String, f: RectF): PDRectangle {
    return when (strSize) {
        "A0" -> PDRectangle.A0
        "A1" -> PDRectangle.A1
        "A2" -> PDRectangle.A2
        "A3" -> PDRectangle.A3
        "A4" -> PDRectangle.A4
        "A5" -> PDRectangle.A5
        "A6" -> PDRectangle.A6
        "U.S. Legal" -> PDRectangle.LEGAL
        "U.S. Letter" -> PDRectangle.LETTER
        else -> PDRectangle(f.width(), f.height())
    }
}
