// Stand-in: Jetpack Compose's Constraints(...) factory with its defaults mask, under the name the code
// calls, giving the constraints packed into a Long (ConstraintsKt.describe reads them back). Compose is
// not served. Packing: 16 bits each for min width, max width, min height, max height; 0xFFFF = Infinity.
package units

object ConstraintsFactory {
    const val INFINITY = 0xFFFF

    /**
     * Constraints from min width and min height; a bit set in defaults takes that value's default
     * instead (1 min width = 0, 4 min height = 0); the max width and height are Infinity.
     */
    @JvmStatic
    fun create(minWidth: Int, minHeight: Int, defaults: Int): Long {
        val minW = if (defaults and 1 != 0) 0 else minWidth
        val minH = if (defaults and 4 != 0) 0 else minHeight
        return pack(minW, INFINITY, minH, INFINITY)
    }

    @JvmStatic
    fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        field(minWidth) or (field(maxWidth) shl 16) or (field(minHeight) shl 32) or (field(maxHeight) shl 48)

    private fun field(value: Int): Long = value.coerceIn(0, INFINITY).toLong()
}

object ConstraintsKt {
    /** The packed constraints as Compose's Constraints.toString writes them. */
    @JvmStatic
    fun describe(constraints: Long): String {
        fun part(shift: Int): String {
            val value = ((constraints ushr shift) and 0xFFFF).toInt()
            return if (value == ConstraintsFactory.INFINITY) "Infinity" else value.toString()
        }
        return "Constraints(minWidth = ${part(0)}, maxWidth = ${part(16)}, minHeight = ${part(32)}, maxHeight = ${part(48)})"
    }
}
