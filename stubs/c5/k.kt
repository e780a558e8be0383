// Stand-in: Compose's FontWeight as the minified class c5.k that the code reads (b is its weight,
// 1..1000); Compose is not served.
package c5

class k(@JvmField val b: Int) {
    override fun equals(other: Any?) = other is k && other.b == b
    override fun hashCode() = b

    companion object {
        /** FontWeight.Normal (400), the weight a text style without one resolves to. */
        @JvmField val g_2 = k(400)
    }
}
