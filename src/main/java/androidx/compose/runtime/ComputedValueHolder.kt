/*
 * Implements a by calling the wrapped function with the recomposer. Equality and hash depend only
 * on that function, so two holders match when their functions compare equal.
 */
package androidx.compose.runtime

class ComputedValueHolder(
    val compute: (Any?) -> Any?
) : g3_2 {
    override fun a(
        recomposer: n1_2
    ): Any ? {
        return compute.invoke(recomposer)
    }

    override fun equals(other: Any ? ): Boolean {
        if (this === other) return true
        if (
            other !is ComputedValueHolder
        ) return false

        if (compute != other.compute) return false

        return true
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
