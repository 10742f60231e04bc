// Stand-in for an obfuscated text-unit helper (not served): hands on to Compose's TextUnit.
package a4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

object UnitUtils {
    fun sp(value: Int): TextUnit = value.sp
    fun isUnspecified(unit: TextUnit): Boolean = unit.isUnspecified
}
