// Stand-in for Jetpack Compose runtime's BroadcastFrameClock.FrameAwaiter (Compose is not served) under the minified
// name e: a caller waiting for the next frame, a its continuation and b what it runs with the frame time.
package androidx.compose.runtime

class e {
    @JvmField
    var a: kotlin.coroutines.Continuation<Any?>? = null

    @JvmField
    var b: ((Long) -> Any?)? = null
}
