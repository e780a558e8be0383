// Stand-in for Jetpack Compose UI unit: DpSize under the minified name l3.i_2, boxed (a: the packed
// size) and its unpacking (the selection handle's touch-target size): width in the high 32 bits,
// height in the low 32 bits, each a float's raw bits, in dp.
package l3

class i_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is i_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    companion object {
        /** The width of a packed DpSize. */
        @JvmStatic
        fun b(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

        /** The height of a packed DpSize. */
        @JvmStatic
        fun a(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
    }
}
