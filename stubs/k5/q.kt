// Stand-in: Compose UI's Velocity (x in the high, y in the low 32 bits of its packed long) under the
// minified name k5.q that the code boxes it with, and its helpers; Compose is not served.
package k5

class q(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is q && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** Packs x and y. */
        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** x. */
        @JvmStatic
        fun g(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

        /** y. */
        @JvmStatic
        fun c(packedValue: Long): Float = Float.fromBits(packedValue.toInt())

        /** plus. */
        @JvmStatic
        fun e(first: Long, second: Long): Long = pack(g(first) + g(second), c(first) + c(second))
    }
}
