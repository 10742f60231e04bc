/*
 * Tests the two matching paths of LocalFilterNode, using predicates that log their name and accept
 * an Ev whose n reaches a minimum. Nodes are linked by calling onModifierLocalsUpdated with a read
 * scope that returns the given parent for any local. matchesUpward asks the node's own predicate
 * first, then the parent's. matchesFallback asks the parent's fallback first, then the node's own.
 */
package app.modifier

import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.modifierLocalOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalFilterNodeTest {
    private class Ev(val n: Int) : j1.a_2
    private val key = modifierLocalOf<LocalFilterNode<Ev>> { error("no default") }
    private val log = mutableListOf<String>()
    /**
     * Logs name, then tests n against min; the cast fails for any j1.a_2 that is not an Ev.
     */
    private fun check(name: String, min: Int) = { e: j1.a_2 -> log += name; (e as Ev).n >= min }

    /**
     * Every ModifierLocal read in this scope returns parent, so the node finds parent through key.
     */
    private fun LocalFilterNode<Ev>.under(parent: LocalFilterNode<Ev>) = apply {
        onModifierLocalsUpdated(object : ModifierLocalReadScope {
            @Suppress("UNCHECKED_CAST")
            override val <T> ModifierLocal<T>.current: T get() = parent as T
        })
    }

    @Test
    fun upwardAsksOwnPredicateFirstFallbackAsksParentFirst() {
        val parent = LocalFilterNode(check("up", 5), check("fallUp", 5), key)
        val child = LocalFilterNode(check("own", 10), check("fallOwn", 10), key)
        // Before linking only the node itself is asked.
        assertFalse(child.matchesUpward(Ev(7)))
        assertEquals(listOf("own"), log)

        child.under(parent)
        log.clear()
        // 7 fails own (min 10) and passes up (min 5), so the upward match needs the parent.
        assertTrue(child.matchesUpward(Ev(7)))
        // fallUp passes 7 and ends the search, so fallOwn is never asked.
        assertTrue(child.matchesFallback(Ev(7)))
        assertEquals(listOf("own", "up", "fallUp"), log)

        log.clear()
        // 12 passes fallUp at once; the upward call that follows stops at own.
        assertTrue(child.matchesFallback(Ev(12)))
        assertTrue(child.matchesUpward(Ev(12)))
        // 3 fails the parent's fallback and then the node's own, so the result is false.
        assertFalse(child.matchesFallback(Ev(3)))
        assertEquals(listOf("fallUp", "own", "fallUp", "fallOwn"), log)
    }
}
