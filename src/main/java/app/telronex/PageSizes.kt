package app.telronex

import android.graphics.RectF
import qa.b_2

/**
 * Named sizes map to fixed constants. Any other label takes the width and height of f.
 */
fun getPageSize(strSize: String, f: RectF): b_2 {
    return when (strSize) {
        "A0" -> b_2.f
        "A1" -> b_2.g
        "A2" -> b_2.h
        "A3" -> b_2.i
        "A4" -> b_2.j
        "A5" -> b_2.k
        "A6" -> b_2.l
        "U.S. Legal" -> b_2.e
        "U.S. Letter" -> b_2.d
        else -> b_2(f.width(), f.height())
    }
}
