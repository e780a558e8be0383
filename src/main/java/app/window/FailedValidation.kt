package app.window

import androidx.window.core.Logger

/**
 * A chain state whose check has failed: later checks are skipped, and reading the value reports the
 * failure as the log level says (STRICT throws, LOG writes to the logger, QUIET stays silent); no
 * value is handed on.
 */
class FailedValidation(
    private val value: Any,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val logLevel: LogLevel2,
) : WindowLogConfig() {
    /** Built at construction, so its stack trace shows where the check failed. */
    private val exception = ValidationException(describe(message, value)).apply {
        // Drop the two innermost frames from the trace.
        stackTrace = stackTrace.drop(2).toTypedArray()
    }

    override fun validate(str: String?, condition: Function1<*, *>?): WindowLogConfig = this

    override fun getValue(): Any? = when (logLevel) {
        LogLevel2.STRICT -> throw exception
        LogLevel2.LOG -> {
            logger.debug(tag, describe(message, value))
            null
        }
        LogLevel2.QUIET -> null
    }
}
