package com.seldenia.booster.utils

import android.os.Handler
import android.os.HandlerThread
import app.concurrent.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

 object BoosterExecutors {
    /**
     * start() must run before looper is read, since an unstarted HandlerThread has no looper.
     */
    val handler: Handler = Handler(HandlerThread("huhu-booster-fallback").apply { start() }.looper)
    /**
     * One thread and an unbounded queue run tasks one at a time in submission order.
     */
    @JvmField
    val serialExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(),
        com.applovin.impl.communicator.a_2(2),
        PoolRejectionHandler(0)
    )

    // Core size is the processor count minus one, kept between 2 and 4.
    val ioExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        min(4, Runtime.getRuntime().availableProcessors() - 1).let { if (2 < it) it else 2 },
        Runtime.getRuntime().availableProcessors() * 2 + 1,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(128),
        NamedThreadFactory(3),
        PoolRejectionHandler(1)
    )
    /**
     * SynchronousQueue holds nothing, so each task goes to an idle or new thread; idle threads
     * exit after 60 seconds.
     */
    val cachedExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        0,
        Int.MAX_VALUE,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue(),
        com.applovin.impl.communicator.a_2(3),
        PoolRejectionHandler(2)
    )
    val scheduledPool: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    val namedScheduledPool: ScheduledExecutorService = Executors.newScheduledThreadPool(2, NamedThreadFactory(4))
    val singleScheduledPool: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Starts null; unlike the pools above, it is not created with the object.
     */
    var scheduler: ScheduledExecutorService? = null

    /**
     * HuHuSolteZo's name for [scheduler]: the ping probes of a running acceleration, replaced on each
     * ping start, dropped on stop; PingTask schedules each next tick on it.
     */
    var pingExecutor: ScheduledExecutorService?
        get() = scheduler
        set(value) { scheduler = value }

    /** Starts Xray, one start at a time, so a start that times out can be waited on apart. */
    val xrayExecutor: ExecutorService = Executors.newSingleThreadExecutor(com.applovin.impl.communicator.a_2(10))

    /** SDK requests and resource downloads run on the io pool. */
    val requestExecutor: ThreadPoolExecutor get() = ioExecutor
    val resourceExecutor: ThreadPoolExecutor get() = ioExecutor

    /** VPN worker control and IPC relays run in order on the serial executor. */
    val executor: ThreadPoolExecutor get() = serialExecutor
    val worker: ThreadPoolExecutor get() = serialExecutor

    /** Short background jobs that must not wait behind the serial queue. */
    val background: ThreadPoolExecutor get() = cachedExecutor
}
