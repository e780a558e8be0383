// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** DisposableEffectScope under its minified name (what minified effect bodies cast their argument to). */
open class l0

/** The receiver of a DisposableEffect's body. */
class DisposableEffectScope : l0() {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

/** Runs the body when remembered and its result's dispose() when forgotten. */
class DisposableEffectImpl(private val effect: Function1<*, *>) : RememberObserver {
    private var onDispose: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        onDispose = (effect as Function1<Any?, Any?>).invoke(DisposableEffectScope())
    }

    override fun onForgotten() {
        when (val result = onDispose) {
            is DisposableEffectResult -> result.dispose()
            is Function0<*> -> result.invoke()
        }
        onDispose = null
    }
}

/** Launches the suspending body when remembered and cancels it when forgotten. */
class LaunchedEffectImpl(
    private val parentCoroutineContext: CoroutineContext,
    private val task: Any,
) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        val scope = CoroutineScope(parentCoroutineContext)
        job = scope.launch(start = CoroutineStart.UNDISPATCHED, block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}
