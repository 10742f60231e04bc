/*
 * Wraps single State reads and single MutableState<Boolean> writes so callers pass the state
 * holder rather than touching its value.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect

/** One-line state reads and writes that the Home screen's lambdas call. */
fun getIntState(state: State<Int>): Int = state.value
fun getTextValue(state: State<String>): String = state.value
fun getIconValue(state: State<Rect>): Rect = state.value
/**
 * The five boolean setters below share one body; each write is seen by any composable that read
 * that state, on its next recomposition.
 */
fun setDrawerOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setCropEnabled(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setMenuOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setPageSelectorOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }
