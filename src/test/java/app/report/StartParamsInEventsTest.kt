package app.report

import dispatch.BackgroundWorker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reportserver.ReportServer
import java.util.TimeZone

/**
 * The public params that the app's start puts (analytics.PublicParams.putParam: biz_id, timezone, ...)
 * go with each event that ObsaTorReporter reports, packed into otherinfo.
 */
@RunWith(RobolectricTestRunner::class)
class StartParamsInEventsTest {
    @Test
    fun reportedEventCarriesTheStartsPublicParams() {
        ObsaTorReporter.report("start_params_event", mapOf("uid" to "7"))
        repeat(2) { shadowOf(BackgroundWorker.instance.thread.looper).idle() }

        val report = synchronized(ReportServer::class.java) { ReportServer.received.first { it["eid"] == "start_params_event" } }
        val otherinfo = report["otherinfo"].orEmpty()
        assertTrue(otherinfo, otherinfo.contains("\"biz_id\":\"app\""))
        assertTrue(otherinfo, otherinfo.contains("\"timezone\":\"${TimeZone.getDefault().id}\""))
    }
}
