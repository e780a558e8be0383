// Stand-in: Jetpack Compose's snapshot StateRecord under the readable name the code's records extend
// (copyFrom takes another record's values, copy makes a fresh record). Compose is not served and this
// stand-in keeps no snapshots: nothing chains or reads the records.
package snapshot

abstract class LayoutCache(@JvmField var snapshotId: Long) {
    abstract fun copyFrom(value: LayoutCache)

    abstract fun copy(): LayoutCache
}
