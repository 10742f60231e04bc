/*
 * Tests key dispatch through chains of KeyEventNode: one test composes two nested onKeyEvent boxes
 * in a Robolectric activity and reads the nodes back from their modifiers, and the other links
 * hand-built nodes by setting parent. The key event goes to a node's own handler and then to its
 * parent's. The preview pass starts at the parent and works down. A handler that returns true
 * makes the dispatch call return true.
 */
package app.keys

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.KeyEvent as AndroidKeyEvent

@RunWith(RobolectricTestRunner::class)
class KeyEventNodeTest {
    /**
     * A fixed key-down for the A key, reused by every dispatch; the handlers ignore what it holds.
     */
    private val event = KeyEvent(AndroidKeyEvent(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_A))
    private val log = mutableListOf<String>()
    /**
     * Builds a handler that appends name to log and returns handled, so log records the order in
     * which the nodes are asked and handled sets the dispatch result.
     */
    private fun handler(name: String, handled: Boolean = false) = { _: KeyEvent -> log += name; handled }
    /**
     * foldIn walks the elements from outer to inner and keeps the last KeyEventNode it meets; the
     * !! throws if the modifier holds none.
     */
    private fun Modifier.node() = foldIn<KeyEventNode?>(null) { found, e -> e as? KeyEventNode ?: found }!!

    // onKeyEvent's handler is the key handler; composition links the inner node to the outer one.
    @Test
    fun composedNodesDispatchKeyFromTheInnerNodeUp() {
        val outer = Modifier.onKeyEvent(handler("outer"))
        val inner = Modifier.onKeyEvent(handler("inner"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(outer) { Box(inner) } }
        // Idling the main looper runs the setContent composition, so the nodes are attached and
        // parent is set before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val innerNode = inner.node()
        assertSame(outer.node(), innerNode.parent)
        // onKeyEvent sets only the key handler and leaves the preview handler null.
        assertTrue(innerNode.onPreviewKeyEvent == null)

        // Both handlers return false, so dispatch returns false after asking inner and then outer.
        assertFalse(innerNode.dispatchKeyEvent(event))
        assertEquals(listOf("inner", "outer"), log)
        // Neither node has a preview handler, so the preview pass returns false.
        assertFalse(innerNode.dispatchPreviewKeyEvent(event))
    }

    @Test
    fun handledEventStopsTheChain() {
        val parent = KeyEventNode(handler("parentPreview"), handler("parent", handled = true))
        val child = KeyEventNode(handler("childPreview", handled = true), null)
        // Setting parent directly links the two nodes without any composition.
        child.parent = parent
        assertTrue(child.dispatchPreviewKeyEvent(event))
        assertTrue(child.dispatchKeyEvent(event))
        // preview tunnels from the parent down, the key event bubbles from the child up
        assertEquals(listOf("parentPreview", "childPreview", "parent"), log)

        log.clear()
        // A node with no key handler and no parent: the key pass has nothing to ask, and its
        // preview handler runs once and returns false.
        val lone = KeyEventNode(handler("preview"), null)
        assertFalse(lone.dispatchKeyEvent(event))
        assertFalse(lone.dispatchPreviewKeyEvent(event))
        // Only the preview entry is logged, so the key pass ran no handler.
        assertEquals(listOf("preview"), log)
    }
}
