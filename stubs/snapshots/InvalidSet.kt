// Stand-in: Jetpack Compose runtime's SnapshotIdSet (the snapshot ids a snapshot must not see).
package snapshots

class InvalidSet(ids: Collection<Int> = emptyList()) {
    private val ids = ids.toSortedSet()

    operator fun contains(id: Int): Boolean = id in ids
}
