/*
 * Checks that putBinder, putSize and putSizeF store values a Bundle reads back unchanged, and that
 * putting null later keeps each key but with a null value.
 */
package app.bundle

import android.os.Binder
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleHelpersTest {
    @Test
    fun valuesAreStoredAndNullReplacesThem() {
        val b = Bundle()
        val binder = Binder()
        putBinder(b, "b", binder)
        putSize(b, "s", Size(3, 4))
        putSizeF(b, "f", SizeF(1.5f, 2f))
        assertSame(binder, b.getBinder("b"))
        assertEquals(Size(3, 4), b.getSize("s"))
        assertEquals(SizeF(1.5f, 2f), b.getSizeF("f"))

        putBinder(b, "b", null)
        putSize(b, "s", null)
        putSizeF(b, "f", null)
        // A null put does not remove the key; all three keys are still present.
        assertTrue(b.containsKey("b") && b.containsKey("s") && b.containsKey("f"))
        // The elvis chain yields null only if every one of the three getters returns null.
        assertNull(b.getBinder("b") ?: b.getSize("s") ?: b.getSizeF("f"))
    }
}
