/*
 * Wraps a name string d and passes companion value e to its base class; instances with equal d are
 * equal, hash alike and print alike.
 */
package hf0

class CoroutineName(val d: String) : bc0.a_2(e) {
    companion object {
        @JvmField
        val e = h1()
    }

    override fun equals(other: Any?): Boolean = this === other || other is CoroutineName && d == other.d

    override fun hashCode(): Int = d.hashCode()

    override fun toString(): String = "CoroutineName(${d})"
}
