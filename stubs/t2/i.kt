// Stand-in: Compose foundation's text cursor animation state under the minified name t2.i; Compose
// is not served. a is the cursor's alpha (0 hidden, 1 shown). snapToVisibleAndAnimate shows the
// cursor and, when [animate] is set, blinks it (500 ms shown, 500 ms hidden) until the calling
// coroutine is cancelled; a new call first cancels the blink of the one before.
package t2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class i(@JvmField val animate: Boolean) {
    private val animationJob = AtomicReference<Job?>(null)

    @Volatile
    @JvmField
    var a: Float = 0f

    suspend fun snapToVisibleAndAnimate() {
        coroutineScope {
            val oldJob = animationJob.getAndSet(null)
            val newJob = launch {
                oldJob?.cancelAndJoin()
                a = 1f
                if (animate) {
                    while (true) {
                        delay(500)
                        a = 0f
                        delay(500)
                        a = 1f
                    }
                }
            }
            if (!animationJob.compareAndSet(null, newJob)) {
                newJob.cancel()
            }
        }
    }
}
