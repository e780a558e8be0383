package compress

import app.log.VerificationLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zennenix.Diagnostics
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipOutputStream

/**
 * The log package the Me tab builds when it is left: running services are logged under their own
 * tag, then the log directory is zipped into one archive per run.
 */
object LogReporter {
    val logger = TaggedLogger()

    private val log = VerificationLogger("LogReporterLog")

    /** The archive name of this run, to the minute: "DyeLog_202401011230.zip". */
    fun createKey(): String = "DyeLog_" + SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(Date()) + ".zip"

    /** Lines written under the tag the caller names. */
    class TaggedLogger {
        fun log(level: Int, tag: String, message: String) = Diagnostics.log(level, tag, message)
    }

    internal fun zip(sourceDir: String, targetDir: String, zipName: String): Boolean {
        val source = File(sourceDir)
        if (!source.exists()) return false
        File(targetDir).mkdirs()
        return try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(File(targetDir, zipName)))).use { stream ->
                // The directory itself is the archive's top entry, as the app's zip task writes it.
                ZipUtil.writeZipEntry(source, "", stream)
            }
            true
        } catch (e: Exception) {
            log.logErrorWithStack("zip $sourceDir -> $targetDir/$zipName", e)
            false
        }
    }
}

/**
 * Zips this directory into [targetDir]/[zipName] off the main thread; [callback] gets whether the
 * archive was written, on the main thread.
 */
fun String.compressGzipAsync(targetDir: String, zipName: String, callback: (Boolean) -> Unit) {
    val sourceDir = this
    CoroutineScope(Dispatchers.IO).launch {
        val success = LogReporter.zip(sourceDir, targetDir, zipName)
        withContext(Dispatchers.Main) { callback(success) }
    }
}
