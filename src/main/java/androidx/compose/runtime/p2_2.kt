/*
 * Snapshot record holding one Float: a copies c from another record, and b builds a copy under a
 * new id.
 */
package androidx.compose.runtime

class p2_2(
    snapshotId: Long,
    @JvmField var c: Float
) : m3.v(snapshotId) {
    override fun a(value: m3.v) {
        this.c = (value as p2_2).c
    }

    override fun b(snapshotId: Long): m3.v =
        p2_2(snapshotId, c)
}
