/*
 * Runs one cached report job: type TYPE_LAG_REPORT passes reportData to
 * AccessPolicy.instance.report. Any other type adds a positive count to the reporter counter and,
 * in debug mode, logs the client_identify parameter.
 */
package app.report4

import fileinfo.MetricListener
import logging.Logger2
import zennenix.MonitorConfig

class LagReportTask(
    val reportData: MetricListener,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            TYPE_LAG_REPORT -> {
                AccessPolicy.instance.report(reportData)
            }
            else -> {
                // A count of zero or less is skipped, as is a null reporter or counter.
                reportData.count.takeIf { it > 0 }?.let { count ->
                    MonitorConfig.reporter?.counter?.add(2, count)
                }
                if (Logger2.debug) {
                    val clientIdentify = reportData.params.optString("client_identify")
                    Logger2.instance.d("VelleVel_lag_report", "deal cached report data, clientIdentify: $clientIdentify")
                }
            }
        }
    }

    companion object {
        const val TYPE_LAG_REPORT = 0
    }
}
