package app.info

import com.dallevex.mtp.feedback.UploadUdbNotifyTask
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * A log-collection push (command 10220051) after the app's start: the upload task reads the device
 * ids through the feedback module the start set up, instead of stopping its thread, and sends the device
 * details (to a server that does not answer here: the request ends in its failure log).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackUploadNotifyTest {
    @Test
    fun uploadNotifyAfterStartGoesOn() {
        app.bootstrap2.AppBootstrap.initNetService()
        val now = System.currentTimeMillis()
        val msg = "{\"details\":{\"fbId\":\"fb-1\",\"logDeadlineTime\":${now + 3_600_000},\"isAndroidDevice\":true," +
            "\"appVersion\":\"\",\"logBeginTime\":0,\"logEndTime\":$now},\"maxFileSize\":1048576}"

        UploadUdbNotifyTask(HuYaUdbNotify(1, msg)).run()

        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("AddDeviceDetails").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(ShadowLog.getLogsForTag("AddDeviceDetails").any { it.msg.startsWith("AddDeviceDetails onFail") })
    }
}
