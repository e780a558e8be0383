/*
 * Logs each login event at debug level, then passes it to DeviceInfoReporter with a HashMap copy
 * of the extras.
 */
package app.login

import analytics.DeviceInfoReporter
import com.renrinex.android.asdk.core.log.LoggerFactory

internal object LoginReport {
    /**
     * 登录日志
     */
    val logger = LoggerFactory.getLogger("loginLog|LoginReportLog")

    /**
     * 登录上报
     */
    fun report(event: String, extra: Map<String, Any?>) {
        logger.debug("登录上报: [$event], $extra")
        DeviceInfoReporter.reportEvent(event, HashMap(extra))
    }
}
