// Stand-in for the owner of Jetpack Compose runtime's pausable frame clock (Compose is not served)
// under the minified name t1_2: told when callers start waiting for a frame. The stand-in produces
// no frames of its own.
package androidx.compose.runtime

open class t1_2 {
    open fun onNewAwaiters() {}

    /** Runs the clock's idle callback (the stand-in has none). */
    open operator fun invoke() {}
}
