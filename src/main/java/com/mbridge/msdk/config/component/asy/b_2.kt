package com.mbridge.msdk.config.component.asy

import app.report.LaunchAttempt

/**
 * One posted task of the program per kind, with its target; each case names the caller that
 * creates it (kind 17 belongs to another caller and is not written here yet).
 */
class b_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // LaunchAttempt.scheduleTimeout: a stage still open when its time is up fails; a stage
            // that finished meanwhile is left alone (failUnknown reports once).
            15 -> {
                val attempt = target as LaunchAttempt
                attempt.timeoutTask = null
                attempt.failUnknown(
                    "CLIENT_STAGE_TIMEOUT",
                    "stage ${attempt.stage} timed out",
                    mapOf("result_source" to "timeout"),
                )
            }
            // DfmInstallQueue.release off the main thread: the slot's grant, posted to the main looper.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            else -> throw IllegalStateException("b_2 kind $kind")
        }
    }
}
