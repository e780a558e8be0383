package app.reward

import app.log.VerificationLogger

/**
 * Label and log-line helpers. Its other static helpers, which nothing calls, are set aside unchanged
 * in Utils2Roles.
 */
abstract class Utils2 {
    companion object {
        @JvmStatic
        fun logFormatted(prefix: String, index: Int, suffix: String?, logger: VerificationLogger, level: Int) {
            // The message is prefix, index and suffix: "item ", 3, " done" logs "item 3 done".
            logger.logRaw(level, StringBuilder(prefix).append(index).append(suffix).toString())
        }

        @JvmStatic
        fun formatLabel(index: Int, prefix: String, separator: String?, suffix: String?): String {
            // The order is prefix, index, separator, suffix: 2, "a", "-", "b" gives "a2-b".
            return StringBuilder(prefix).append(index).append(separator).append(suffix).toString()
        }
    }
}
