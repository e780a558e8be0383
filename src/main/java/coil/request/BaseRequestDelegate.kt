package coil.request

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/** A load with no view: it is cancelled when its lifecycle is destroyed. */
class BaseRequestDelegate(
    private val lifecycle: Lifecycle?,
    private val job: Job,
) : RequestDelegate(), DefaultLifecycleObserver {

    override fun start() {
        lifecycle?.addObserver(this)
    }

    override fun complete() {
        lifecycle?.removeObserver(this)
    }

    override fun dispose() {
        job.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) = dispose()
}
