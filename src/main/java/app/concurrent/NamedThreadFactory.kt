package app.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the threads of the booster's io (3) and scheduled (4) pools. */
class NamedThreadFactory(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val pool = when (kind) {
            3 -> "huhu-booster-io"
            4 -> "huhu-booster-scheduled"
            else -> "huhu-booster-pool$kind"
        }
        return Thread(r, "$pool-${count.incrementAndGet()}")
    }
}
