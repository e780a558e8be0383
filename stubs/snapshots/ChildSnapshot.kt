// Stand-in: Jetpack Compose runtime's nested mutable snapshot: its id, the ids it must not see, and its
// read and write observers.
package snapshots

class ChildSnapshot(
    @JvmField val id: Int,
    @JvmField val invalid: InvalidSet,
    @JvmField val readObserver: Function1<*, *>?,
    @JvmField val writeObserver: Function1<*, *>?,
)
