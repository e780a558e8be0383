package app.report

import app.monitor.ReportConfig
import app.tracking.TrackerRegistry
import dispatch.BackgroundWorker
import filters.BaseFilter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reportserver.ReportServer
import java.util.TimeZone

/**
 * The public params that the app's start puts (analytics.PublicParams.putParam, as ObsaTorApp.onCreate
 * writes biz_id and timezone; the start itself stops earlier here, at the missing config asset) go
 * with each event that ObsaTorReporter reports, packed into otherinfo.
 */
@RunWith(RobolectricTestRunner::class)
class StartParamsInEventsTest {
    @Test
    fun reportedEventCarriesTheStartsPublicParams() {
        // ObsaTorReporter.init's own tracker set-up (its report settings come from the config asset).
        TrackerRegistry.getOrCreate("ObsaTor_HYReporter")
            .init(RuntimeEnvironment.getApplication(), ReportConfig("pz", "0", "1.08.10_108100_785", "", "", "https://report.example/pz"), BaseFilter(7))
        ObsaTorReporter.initialized = true
        try {
            analytics.PublicParams.putParam("biz_id", "app")
            analytics.PublicParams.putParam("timezone", TimeZone.getDefault().id)

            ObsaTorReporter.report("start_params_event", mapOf("uid" to "7"))
            repeat(2) { shadowOf(BackgroundWorker.instance.thread.looper).idle() }

            val report = synchronized(ReportServer::class.java) { ReportServer.received.first { it["eid"] == "start_params_event" } }
            val otherinfo = report["otherinfo"].orEmpty()
            assertTrue(otherinfo, otherinfo.contains("\"biz_id\":\"app\""))
            assertTrue(otherinfo, otherinfo.contains("\"timezone\":\"${TimeZone.getDefault().id}\""))
        } finally {
            ObsaTorReporter.initialized = false
            analytics.PublicParams.extraParams.keys.removeAll(listOf("biz_id", "timezone"))
        }
    }
}
