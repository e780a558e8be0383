/*
 * Keys are equal only when they wrap the very same function object, and hashing that function
 * gives equal keys equal hashes.
 */
package app.state.value

internal class ValueKey(val target: Function1<*, *>) : n4.w0<ValueKeyNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ValueKey && target === other.target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun i(): ValueKeyNode {
        val node = ValueKeyNode()
        // Creating a node goes through k, so a fresh node and a reused one end up in the same
        // state.
        k(node)
        return node
    }

    override fun k(node: ValueKeyNode) {
        node.target = target
        // Both packed halves hold Int.MIN_VALUE as the "not set yet" marker.
        val unset = Int.MIN_VALUE.toLong()
        // The mask keeps only the low 32 bits, 0x80000000, because the sign-extended Long would
        // otherwise fill the high half; the shift puts 0x80000000 above them, giving
        // 0x8000000080000000.
        node.packedState = unset and 0xFFFFFFFFL or (unset shl 32)
    }
}
