// Stand-in for Compose's modifier-local names under their obfuscated form (not served so): each hands
// on to the served androidx.compose.ui.modifier API, which finds the providing ancestor.
package q1

import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

/** ProvidableModifierLocal. */
typealias f_2<T> = ProvidableModifierLocal<T>

/** ModifierLocalProvider (key, value). */
typealias d_2<T> = ModifierLocalProvider<T>

/** modifierLocalOf. */
object c_2 {
    fun <T> a(defaultFactory: () -> T): f_2<T> = modifierLocalOf(defaultFactory)
}

/** ModifierLocalReadScope; N reads the value of the nearest provider above. */
interface e_2 : ModifierLocalReadScope {
    fun <T> N(local: ModifierLocal<T>): T = local.current
}

/** ModifierLocalConsumer; q is called whenever the locals it reads change. */
interface b_2 : ModifierLocalConsumer {
    fun q(scope: e_2)

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) =
        q(object : e_2, ModifierLocalReadScope by scope {})
}
