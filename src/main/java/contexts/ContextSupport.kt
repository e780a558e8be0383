package contexts

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Context and lifecycle helpers of the image loader. */
object ContextSupport {
    /** The lifecycle of the first LifecycleOwner found in the context's wrapper chain, else null. */
    @JvmStatic
    fun lifecycleOf(context: Context): Lifecycle? {
        var current: Context? = context
        while (current != null) {
            if (current is LifecycleOwner) {
                return current.lifecycle
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Suspends until [lifecycle] is at least started (at once without a lifecycle). Main thread only. */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle?) {
        if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        var observer: DefaultLifecycleObserver? = null
        try {
            suspendCancellableCoroutine { continuation ->
                val started = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                observer = started
                lifecycle.addObserver(started)
            }
        } finally {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
