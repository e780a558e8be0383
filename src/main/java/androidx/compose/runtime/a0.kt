/*
 * Wraps a Composition. Equality and hash follow that composition alone.
 */
package androidx.compose.runtime

class a0(
    val b: Composition
) : n3.c_2 {
    override fun equals(other: Any?): Boolean {
        return other is a0 && b == other.b
    }

    override fun hashCode(): Int {
        return b.hashCode() * 31
    }
}
