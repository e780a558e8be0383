// Stand-in: Jetpack Compose runtime's frame-clock waiters under the name the code gives it: the
// continuations waiting for the next frame, guarded by [lock].
package sync

class WaiterQueue {
    @JvmField
    val lock = Any()

    @JvmField
    val waiters: MutableList<Any?> = ArrayList()
}
