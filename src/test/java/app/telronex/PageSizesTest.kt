/*
 * Checks two helpers: getPageSize turns a known size name into PDFBox's rectangle and falls back
 * to the crop's own size for any other string, and getFileName is checked on a plain file Uri.
 */
package app.telronex

import android.graphics.RectF
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageSizesTest {
    @Test
    fun namedSizeIsPdfBoxsAnyOtherIsTheCropsSize() {
        val crop = RectF(10f, 20f, 310f, 420f)
        // U.S. Letter matches PDRectangle.LETTER, 612 x 792 points.
        val letter = getPageSize("U.S. Letter", crop)
        assertEquals(listOf(612f, 792f), listOf(letter.width, letter.height))
        assertEquals(PDRectangle.A5.height, getPageSize("A5", crop).height, 0f)
        // Any other name gives the crop's size: 310 - 10 = 300 wide and 420 - 20 = 400 high.
        val same = getPageSize("Same cropped size", crop)
        assertEquals(listOf(300f, 400f), listOf(same.width, same.height))
    }

    /** The export's name part: a Uri with no provider row gives its last path segment, less ".pdf". */
    @Test
    fun fileNameOfAPathIsItsLastSegment() {
        val uri = Uri.parse("file:///storage/emulated/0/Download/report.pdf")
        assertEquals("report", getFileName(uri, ApplicationProvider.getApplicationContext()))
    }
}
