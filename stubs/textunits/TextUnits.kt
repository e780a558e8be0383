// Stand-in for Jetpack Compose UI unit (androidx.compose.ui:ui-unit): a TextUnit packed in a Long, as
// compiled Compose code passes it (the unit type in the high 32 bits, the Float value in the low 32),
// under the readable names that the program's composables call.
package textunits

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextUnits {
    /** [value].sp, packed. */
    @JvmStatic
    fun sp(value: Int): Long = pack(value.toFloat(), TextUnitType.Sp)

    @JvmStatic
    fun pack(value: Float, type: TextUnitType): Long = type.type or (value.toRawBits().toLong() and 0xffffffffL)

    /** The TextUnit of a packed value; 0 (no unit) is TextUnit.Unspecified. */
    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val type = packed and (0xffffffffL shl 32)
        if (type == 0L) return TextUnit.Unspecified
        return TextUnit(Float.fromBits(packed.toInt()), TextUnitType(type))
    }
}
