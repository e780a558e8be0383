// Stand-in: the suspend effect blocks of Jetpack Compose foundation's text field under the minified
// name a0.n0_2 (not served), as the (scope, continuation) function LaunchedEffect runs. Kind 4: the
// cursor's blink (q0.g_2.snapToVisibleAndAnimate).
package a0

import kotlin.coroutines.Continuation

class n0_2(private val target: Any?, private val extra: Any?, private val kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = when (kind) {
            4 -> { { (target as q0.g_2).snapToVisibleAndAnimate() } }
            else -> throw IllegalStateException("a0.n0_2 kind $kind")
        }
        return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
