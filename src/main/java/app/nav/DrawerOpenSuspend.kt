/*
 * Opens the drawer, suspending until its open animation completes.
 */
package app.nav

import androidx.compose.material.DrawerState

suspend fun openDrawerSuspend(drawerState: DrawerState) { drawerState.open() }
