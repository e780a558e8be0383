// Stand-in for the performance monitor SDK's shared worker (not served): one background thread's
// handler, made on first use.
package experiment

import android.os.Handler
import android.os.HandlerThread

object ExpTask {
    @JvmField
    val handler: Lazy<Any> = lazy { Handler(HandlerThread("monitor-worker").apply { start() }.looper) }
}
