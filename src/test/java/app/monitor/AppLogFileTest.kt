package app.monitor

import app.log.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zennenix.Diagnostics
import java.io.File
import java.util.zip.ZipFile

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

    @Test
    fun zipLogFilesKeepsTheListedFilesWhenTheLogRootCannotBeListed() {
        val app = RuntimeEnvironment.getApplication()
        val saved = AppUtils.logFilePath
        // A plain file where the log root should be: listFiles gives null for it.
        AppUtils.logFilePath = File(app.filesDir, "logroot").apply { writeText("x") }.path
        try {
            val log = File(app.filesDir, "a.log").apply { writeText("a line") }
            val zip = AppUtils.zipLogFiles(app, arrayListOf<Any>(log.path))
            assertEquals(listOf("1a.log"), ZipFile(zip).use { z -> z.entries().toList().map { it.name } })
        } finally {
            AppUtils.logFilePath = saved
        }
    }
}
