package app.modifier

import q1.d_2
import q1.e_2
import q1.f_2

/**
 * A node whose element checks can defer to a parent node of the same key.
 */
open class LocalFilterNode<T : j1.a_2>(
    val predicate: ((j1.a_2) -> Boolean)?,
    fallbackPredicate: ((j1.a_2) -> Boolean)?,
    override val key: f_2<LocalFilterNode<T>>,
) : d_2<LocalFilterNode<T>>, q1.b_2 {
    override val value
        get() = this
    var parent: LocalFilterNode<T>? = null

    val fallbackPredicate: ((j1.a_2) -> Boolean)? = fallbackPredicate

    // This node's own predicate is asked first, then the parent chain.
    fun matchesUpward(element: T): Boolean =
        predicate?.invoke(element) == true || parent?.matchesUpward(element) == true

    // The parent chain is asked first, then this node's fallback.
    fun matchesFallback(element: T): Boolean =
        parent?.matchesFallback(element) == true || fallbackPredicate?.invoke(element) == true

    override fun q(scope: e_2) {
        // The parent is whatever scope.N returns for this key; before this runs it is null, so
        // both checks consult only this node.
        parent = scope.N(key)
    }
}
