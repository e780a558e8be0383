package app.reward;

import app.log.VerificationLogger;

/**
 * Label and log-line helpers. Its other static helpers, which nothing calls, are set aside unchanged
 * in Utils2Roles.
 */
public abstract class Utils2 {
    public static final void logFormatted(String prefix, int index, String suffix, VerificationLogger logger, int level) {
        // The message is prefix, index and suffix: "item ", 3, " done" logs "item 3 done".
        logger.logRaw(level, new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    public static final String formatLabel(int index, String prefix, String separator, String suffix) {
        // The order is prefix, index, separator, suffix: 2, "a", "-", "b" gives "a2-b".
        return new StringBuilder(prefix).append(index).append(separator).append(suffix).toString();
    }
}
