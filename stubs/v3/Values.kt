// Stand-in: Compose's Shadow (colour, offset, blur radius) under the minified name v3.s0 that the
// code reads; Compose is not served.
package v3

class s0(val a: ULong, @JvmField val b: Long, @JvmField val c: Float)

/** Offset under the minified name v3.w0: its packed value a (x high, y low); b and c read x and y from it. */
class w0(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(a: Long): Float = Float.fromBits((a shr 32).toInt())

        @JvmStatic
        fun c(a: Long): Float = Float.fromBits(a.toInt())
    }
}
