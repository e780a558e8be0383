/*
 * Names threads with a running counter and marks them as daemon threads, so a recording scheduler
 * does not keep the JVM alive.
 */
package screenshot

import java.util.concurrent.ThreadFactory

internal class ReplayThreadFactory : ThreadFactory {

    private var threadCount = 0

    override fun newThread(runnable: Runnable): Thread {
        // Post-increment: the first thread's name ends in -0, the second in -1.
        val name = "BuglyWindowRecorder-${threadCount++}"
        return Thread(runnable, name).apply { isDaemon = true }
    }
}
