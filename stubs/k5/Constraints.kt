// Stand-in: Compose UI unit values under the minified names k5.* that the code calls (k5.l an
// IntSize boxed as its packed long, k5.a_2 Constraints); Compose is not served.
// Constraints pack here as four 16-bit fields (min width, max width, min height, max height, from
// the high end); 0xFFFF is an unbounded maximum.
package k5

/** IntSize: width in the high 32 bits, height in the low. */
class l(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is l && other.a == a
    override fun hashCode() = a.hashCode()
}

/** Constraints as their packed value a_5. */
class a_2(@JvmField val a_5: Long) {
    companion object {
        const val INFINITY = Int.MAX_VALUE
        private const val MASK = 0xFFFFL

        private fun field(value: Long, index: Int): Int = ((value shr (48 - 16 * index)) and MASK).toInt()

        private fun bound(value: Int): Long = if (value == INFINITY) MASK else value.toLong().coerceIn(0, MASK - 1)

        private fun max(value: Long, index: Int): Int = field(value, index).let { if (it.toLong() == MASK) INFINITY else it }

        /** Packs the four bounds. */
        @JvmStatic
        fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            (bound(minWidth) shl 48) or (bound(maxWidth) shl 32) or (bound(minHeight) shl 16) or bound(maxHeight)

        /** minWidth. */
        @JvmStatic
        fun j(value: Long): Int = field(value, 0)

        /** maxWidth. */
        @JvmStatic
        fun h(value: Long): Int = max(value, 1)

        /** minHeight. */
        @JvmStatic
        fun i(value: Long): Int = field(value, 2)

        /** maxHeight. */
        @JvmStatic
        fun g(value: Long): Int = max(value, 3)

        /** copy(minWidth, maxWidth, minHeight, maxHeight) with its defaults mask (bit 0 minWidth .. bit 3 maxHeight: kept from [value]). */
        @JvmStatic
        fun a(minWidth: Int, value: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long = pack(
            if (defaults and 1 != 0) j(value) else minWidth,
            if (defaults and 2 != 0) h(value) else maxWidth,
            if (defaults and 4 != 0) i(value) else minHeight,
            if (defaults and 8 != 0) g(value) else maxHeight,
        )
    }
}
