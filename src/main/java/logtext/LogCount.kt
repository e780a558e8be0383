package logtext

import app.log.VerificationLogger

/** Logs [prefix] followed by [count] at [level]. */
fun logCount(prefix: String, count: Int, logger: VerificationLogger, level: Int) {
    logger.log(level, prefix + count)
}
