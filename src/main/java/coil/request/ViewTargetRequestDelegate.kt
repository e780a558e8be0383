package coil.request

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.RealImageLoader
import coil.target.GenericViewTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import requests.LoadRequest
import util.ViewRequestManagers

/**
 * A load into a view ([d]): it becomes the view's current request (replacing the one before), is
 * cancelled when the view leaves its window or the lifecycle ([e]) is destroyed, and runs again
 * when the view comes back. [f] is the load's job.
 */
class ViewTargetRequestDelegate(
    private val imageLoader: RealImageLoader,
    @JvmField val request: LoadRequest,
    @JvmField val d: GenericViewTarget<*>?,
    @JvmField val e: Lifecycle?,
    @JvmField val f: Job,
) : RequestDelegate(), DefaultLifecycleObserver {

    override fun b() {
        val target = d ?: return
        if (!target.d().isAttachedToWindow) {
            ViewRequestManagers.forView(target.d()).setRequest(this)
            throw CancellationException("The target's view must be attached to a window.")
        }
    }

    override fun start() {
        val lifecycle = e
        val target = d
        if (lifecycle != null) {
            lifecycle.addObserver(this)
            if (target is LifecycleObserver) {
                // Re-added so the target sees the lifecycle's current state again.
                lifecycle.removeObserver(target)
                lifecycle.addObserver(target)
            }
        }
        if (target != null) {
            ViewRequestManagers.forView(target.d()).setRequest(this)
        }
    }

    /** Runs the same request again (its view came back to a window). */
    fun restart() {
        imageLoader.enqueue(request)
    }

    override fun dispose() {
        f.cancel(null)
        val lifecycle = e ?: return
        d?.let { lifecycle.removeObserver(it) }
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val target = d
        if (target != null) {
            ViewRequestManagers.forView(target.d()).dispose()
        } else {
            dispose()
        }
    }
}
