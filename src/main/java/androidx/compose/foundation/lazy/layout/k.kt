package androidx.compose.foundation.lazy.layout

internal class k(
    @JvmField val b: r,
    @JvmField val c: nd.b_2,
    @JvmField val d: z1.f1_2,
) : n4.w0<q>() {

    override fun equals(other: Any?): Boolean {
        val same = this === other
        val result = if (same) true else {
            other is k && this.b == other.b && this.c == other.c && this.d == other.d
        }
        return result
    }

    /**
     * The hash combines b, c, a fixed false hash and d, multiplying by 31 between steps. Equal
     * instances compare the same three fields, so they hash alike.
     */
    override fun hashCode(): Int {
        val firstHash = b.hashCode() * 31
        val secondHash = c.hashCode()
        val combined = (firstHash + secondHash) * 31
        // 1237 is the hash code of false
        val falseHash = 1237
        val withFlag = combined + falseHash
        val multiplier = 31
        val shifted = withFlag * multiplier
        val orientationHash = d.hashCode()
        val result = shifted + orientationHash
        return result
    }

    /**
     * The new node starts with the same three values this element holds.
     */
    override fun i(): q {
        val node = q()
        node.p = b
        node.q = c
        node.r = d
        return node
    }

    /**
     * All three fields are reassigned so an existing node matches the current element.
     */
    override fun k(node: q) {
        node.p = b
        node.q = c
        node.r = d
    }
}
