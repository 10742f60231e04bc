/*
 * Pops back to home while keeping it, and reuses the top entry when it matches.
 */
package app.nav

import androidx.navigation.NavOptionsBuilder

object NavigateHomeOptions: Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("home") { inclusive = false }
        builder.launchSingleTop = true
    }
}
