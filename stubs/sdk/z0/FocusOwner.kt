// Stand-in for Compose's former focus modifier (not served; removed from Compose): the key-input
// children registered under it (q: b adds, l removes) and the modifier local under which it is
// provided (l_2.a_5; null where no focus modifier encloses the node).
package z0

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

class k_2 {
    val q = Children()

    class Children : ArrayList<Any>() {
        fun b(child: Any) = add(child)
        fun l(child: Any) = remove(child)
    }
}

object l_2 {
    val a_5: ProvidableModifierLocal<k_2?> = modifierLocalOf { null }
}
