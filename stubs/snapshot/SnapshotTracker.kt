// Stand-in: Jetpack Compose's current Snapshot (Snapshot.current, its id). Compose is not served and this
// stand-in keeps no snapshots: there is one global snapshot, always current.
package snapshot

class SnapshotTracker private constructor(private val id: Long) {
    fun id(): Long = id

    companion object {
        private val global = SnapshotTracker(0L)

        @JvmStatic
        fun current(): SnapshotTracker = global
    }
}
