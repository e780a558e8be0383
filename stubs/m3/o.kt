// Stand-in for Jetpack Compose runtime's Snapshot (not served) under the minified name m3.o, as app.diag2's
// composable lambdas read a value outside observation: f the current snapshot, k makes it current without
// observers, o restores it. The stand-in keeps no snapshots: there is never a current one to swap.
package m3

class o {
    /** The snapshot's read observer: none. */
    fun e(): ((Any?) -> Unit)? = null

    companion object {
        /** The current thread's snapshot, or null. */
        @JvmStatic
        fun f(): o? = null

        /** Makes [snapshot] current without observers; returns the snapshot it replaced. */
        @JvmStatic
        fun k(snapshot: o?): o? = null

        /** Puts [previous] back in place of [snapshot]. */
        @JvmStatic
        fun o(snapshot: o?, previous: o?, readObserver: ((Any?) -> Unit)?) {
        }
    }
}
