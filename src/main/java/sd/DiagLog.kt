package sd

import com.tencent.tddiag.protocol.LoggerAdapter
import diag.report.DiagCore

/** The diagnostics log adapter: the one DiagCore is given (null while none). */
object DiagLog {
    @JvmStatic
    val adapter: LoggerAdapter?
        get() = DiagCore.loggerAdapter
}
