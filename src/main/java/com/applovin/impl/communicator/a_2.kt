package com.applovin.impl.communicator

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread factory of the booster's own pools; the kind names the pool its threads belong to.
 */
class a_2(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val pool = when (kind) {
            2 -> "huhu-booster-serial"
            3 -> "huhu-booster-cached"
            6 -> "huhu-booster-session-watchdog"
            10 -> "huhu-booster-xray"
            11 -> "huhu-booster-probe-report"
            12 -> "huhu-booster-pipeline-report"
            13 -> "huhu-booster-session-tracker"
            else -> "huhu-booster-$kind"
        }
        return Thread(r, "$pool-${count.incrementAndGet()}")
    }
}
