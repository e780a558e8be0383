package app.report

import android.os.Looper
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
        // The reporter opens when the remote config's answer reaches the main thread; its queue drains on the worker.
        val report = (1..100).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idle()
            repeat(2) { shadowOf(BackgroundWorker.instance.thread.looper).idle() }
            synchronized(ReportServer::class.java) { ReportServer.received.firstOrNull { it["eid"] == "start_params_event" } }
                ?: null.also { Thread.sleep(100) }
        }!!
        val otherinfo = report["otherinfo"].orEmpty()
        assertTrue(otherinfo, otherinfo.contains("\"biz_id\":\"app\""))
        assertTrue(otherinfo, otherinfo.contains("\"timezone\":\"${TimeZone.getDefault().id}\""))
    }
}
