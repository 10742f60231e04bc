/*
 * Lays out the app's top level as a modal drawer around a NavHost with five string routes,
 * starting at "home". One drawer state, one coroutine scope and one navigation controller are
 * created here and shared: the drawer content gets all three, and every screen gets a callback
 * that opens the drawer.
 */
package app.nav

import android.content.Context
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.about.ui.AboutScreen
import app.feedback.FeedbackScreen
import app.home.ui.DrawHomeScreen
import app.home.ui.HomeViewModel
import app.privacy.ui.PrivacyScreen
import app.settings.SettingsScreen
import kotlinx.coroutines.launch

@Composable
fun AppMainScreen(
    context: Context,
    homeViewModel: HomeViewModel,
    openPdfClicked: () -> Unit,
    dataStorePref: DataStore<Preferences>,
    onLangSelectedPref: (String) -> Unit,
    choosePathClickPref: () -> Unit
) {
    // Remembered so the back stack survives recomposition; the drawer content and the NavHost
    // share this one controller.
    val navController = rememberNavController()

    Surface {
        // Opens launched from this scope are tied to this composition and are cancelled if it
        // leaves.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()

        // Opens the drawer in the composition scope and returns the launched job
        val openDrawer = {
            scope.launch { drawerState.open() }
        }

        // Because gesturesEnabled follows isOpen, a swipe can close the drawer but not open it, so
        // screens open it through openDrawer.
        ModalDrawer(
            drawerContent = {
                ModalDrawerContent(scope = scope, navController = navController, drawerState = drawerState)
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen
        ) {
            NavHost(navController = navController, startDestination = "home") {
                composable("home") {
                    // Wrapping openDrawer drops the returned Job, so the callback returns Unit.
                    DrawHomeScreen(
                        context,
                        homeViewModel,
                        openPdfClicked,
                        openDrawer = { openDrawer() }
                    )
                }
                composable("contact") { FeedbackScreen(openDrawer = { openDrawer() }) }
                // Here and for About, onBack opens the drawer rather than popping the back stack.
                composable("privacy") { PrivacyScreen(onBack = { openDrawer() }) }
                composable("settings") {
                    SettingsScreen(
                        dataStore = dataStorePref,
                        onLangSelected = { onLangSelectedPref(it) },
                        choosePathClick = { choosePathClickPref() },
                        openDrawer = { openDrawer() }
                    )
                }
                composable("about") {
                    AboutScreen(onBack = { openDrawer() })
                }
            }
        }
    }
}
