package app.vpn2

import android.content.Intent
import android.os.Messenger
import java.io.File
import java.util.concurrent.CountDownLatch

class BoosterSession(
    @JvmField
    val id: String,
    val generation: Long,
    val directory: File?,
    val backend: String?,
    @JvmField
    val startedAt: Long
) {
    @JvmField
    @Volatile
    var ready = false

    @JvmField
    @Volatile
    var stopping = false
    var handled = false
    var host: Messenger? = null

    /** The start intent built for the game (remote start); launchSession sends it to the worker. */
    @JvmField
    var startIntent: Intent? = null

    /** Set once launchSession sent the start intent to the worker. */
    @Volatile
    var launched = false

    /**
     * Counted down once by message 20 carrying this generation.
     */
    val connected = CountDownLatch(1)
    @JvmField
    val timing =
        PendingRequest().apply {
            // Timing starts at construction, measured on the since-boot clock.
            refreshTimestamp()
        }

    /** HuHuSolteZo's names: the worker reported the tunnel ready / the session is stopping. */
    val established: Boolean get() = ready
    val closed: Boolean get() = stopping
}
