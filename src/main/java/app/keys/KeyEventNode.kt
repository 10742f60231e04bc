package app.keys

import androidx.compose.ui.input.key.KeyEvent
import p1.i0_2
import p1.l_2
import q1.b_2
import q1.d_2
import q1.e_2
import q1.f_2
import r1.j_2
import r1.t_2
import z0.k_2

class KeyEventNode(
	val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?,
	val onKeyEvent: ((KeyEvent) -> Boolean)?,
) : b_2, d_2<KeyEventNode?>, i0_2 {
	override val key: f_2<KeyEventNode?>
		get() = keyLocal
	override val value: KeyEventNode
		get() = this
	var owner: k_2? = null
	var parent: KeyEventNode? = null
	var focusState: j_2? = null
	override fun S(coordinates: l_2) {
		focusState = (coordinates as t_2).g
	}
	override fun q(scope: e_2) {
		// The call on the previous owner has to come before the reassignment below, or that owner
		// could no longer be reached.
		owner?.q?.l(this)
		owner = scope.N(z0.l_2.a_5)
		owner?.q?.b(this)
		// The parent is the nearest enclosing node that provides itself under keyLocal, which this
		// node also does.
		parent = scope.N(keyLocal)
	}
	// Parent chain first, then the own handler: a preview tunnels down from the root.
	fun dispatchPreviewKeyEvent(event: KeyEvent): Boolean {
		parent?.dispatchPreviewKeyEvent(event)?.let { if (it) return true }
		onPreviewKeyEvent?.invoke(event)?.let { if (it) return true }
		return false
	}
	// Own handler first, then the parent chain: the event bubbles up from the focused node.
	fun dispatchKeyEvent(event: KeyEvent): Boolean {
		onKeyEvent?.invoke(event)?.let { if (it) return true }
		// With no parent, the event counts as unhandled.
		return parent?.dispatchKeyEvent(event) ?: false
	}
}
