/*
 * Builds and refreshes an i1_2 node from a lambda b, a d1 value c, an orientation d and a flag e.
 * i() creates a node from all four, and k() copies them onto an existing node. n4.k.l runs only
 * when d or e actually changes, and for e only after z0 has rebuilt the node's derived range and
 * optional action. equals compares b by reference, so a new lambda instance makes two elements
 * unequal even if it behaves the same.
 */
package androidx.compose.foundation.lazy.layout

import n4.w0

internal class e1_2(
    @JvmField val b: () -> Any?,
    @JvmField val c: d1,
    @JvmField val d: z1.f1_2,
    @JvmField val e: Boolean
) : w0<i1_2>() {

    override fun i(): i1_2 {
        return i1_2(this.b, this.c, this.d, this.e)
    }

    override fun k(node: i1_2) {
        node.p = this.b
        node.q = this.c
        if (node.r != this.d) {
            node.r = this.d
            n4.k.l(node)
        }
        if (node.s != this.e) {
            node.s = this.e
            node.z0()
            n4.k.l(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? e1_2 ?: return false
        return this.b === otherElement.b &&
                this.c == otherElement.c &&
                this.d == otherElement.d &&
                this.e == otherElement.e
    }

    override fun hashCode(): Int {
        var result = this.b.hashCode()
        result = 31 * result + this.c.hashCode()
        result = 31 * result + this.d.hashCode()
        result = 31 * result + (if (this.e) 1231 else 1237)
        // Each step multiplies by 31, and e adds 1231 when true or 1237 when false; the last step
        // then adds 1237 whatever the fields hold.
        return 31 * result + 1237
    }
}
