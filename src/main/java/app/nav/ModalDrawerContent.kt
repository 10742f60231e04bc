/*
 * Fills a column-scoped drawer with NavigationDrawer, whose item clicks go to a RouteNavigator
 * that closes the drawer and then navigates.
 */
package app.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.material.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.ModalDrawerContent(scope: CoroutineScope, navController: NavHostController, drawerState: DrawerState) {
    NavigationDrawer(onDestinationClicked = RouteNavigator(scope, navController, drawerState))
}
