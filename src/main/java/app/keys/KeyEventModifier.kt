/*
 * Attaches a KeyEventNode with only a non-preview handler to a modifier chain.
 */
package app.keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import q1.c_2
import q1.f_2

val keyLocal: f_2<KeyEventNode?> = c_2.a(NullKeyLocalProvider)
fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier =
	then(KeyEventNode(onPreviewKeyEvent = null, onKeyEvent = onKeyEvent))
