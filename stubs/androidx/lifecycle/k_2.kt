// Stand-in for androidx.lifecycle's Lifecycle.State under its minified name (the served lifecycle has
// it as Lifecycle.State); [state] is the served one.
package androidx.lifecycle

enum class k_2(@JvmField val state: Lifecycle.State) {
    DESTROYED(Lifecycle.State.DESTROYED),
    INITIALIZED(Lifecycle.State.INITIALIZED),
    CREATED(Lifecycle.State.CREATED),
    STARTED(Lifecycle.State.STARTED),
    RESUMED(Lifecycle.State.RESUMED),
}
