/*
 * A navigation callback that starts closing the drawer in the given scope and then navigates at
 * once, without waiting for the close animation to finish.
 */
package app.nav

import androidx.compose.material.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteNavigator(
    val scope: CoroutineScope,
    val navController: NavHostController,
    val drawerState: DrawerState
): Function1<String, Unit> {
    override fun invoke(route: String) {
        scope.launch { drawerState.close() }
        navController.navigate(route, NavigateHomeOptions)
    }
}
