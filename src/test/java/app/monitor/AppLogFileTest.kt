package app.monitor

import app.log.Logger2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zennenix.Diagnostics
import java.io.File

/**
 * The app's start sets the log root and its log writer: from then on the app's log lines go to the
 * hourly log files under that root (the files the debug screen, the feedback and the log-collection
 * push send).
 */
@RunWith(RobolectricTestRunner::class)
class AppLogFileTest {
    @Test
    fun logLinesGoToTheLogRootAfterTheStart() {
        Logger2("LogFileTest").log(4, "a line for the log file")
        AppUtils.logHandler?.let { shadowOf(it.looper).idle() }

        val written = File(Diagnostics.logDirectory).listFiles().orEmpty().map { it.readText() }
        assertTrue(written.any { it.contains("pz_LogFileTest a line for the log file") })
    }
}
