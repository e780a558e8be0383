package config

import app.log.VerificationLogger
import java.time.Duration

/**
 * Schedule of the acc_heart_beat report: each HeartBeatReportWorker run is enqueued this long after
 * the one before (the first one this long after start-up).
 */
object HeartBeatConfig {
    /** One minute, the cadence of the app's other heartbeat report (StartupTasks). */
    @JvmField
    val delay: Duration = Duration.ofMinutes(1)

    @JvmField
    val logger = VerificationLogger("HeartBeatReportLog")
}
