// Stand-in: Jetpack Compose's snapshot StateRecord under the minified name m3.v that the code's state
// records extend (a assigns another record's value, b creates a record for a snapshot id). Compose is
// not served and this stand-in keeps no snapshots: nothing chains or reads the records.
package m3

abstract class v(@JvmField var snapshotId: Long) {
    abstract fun a(value: v)

    abstract fun b(snapshotId: Long): v
}
