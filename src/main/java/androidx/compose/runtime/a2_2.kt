/*
 * Pairs a k with an Int. Two are equal only when both parts match, and the hash mixes both.
 */
package androidx.compose.runtime

class a2_2(
    val f: k,
    val g: Int
) : k( ) {
    override fun equals(other: Any?): Boolean {
        return other is a2_2 &&
                other.f == f &&
                other.g == g
    }

    override fun hashCode(): Int {
        return g * 31 + f.hashCode()
    }

}
