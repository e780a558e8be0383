// Stand-in: Jetpack Compose runtime's snapshot globals (the lock and the next snapshot id).
package snapshots

object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId: Int = 1
}
