/*
 * Builds zip archives from files and directories on disk. zipFiles opens the archive and hands
 * each path to writeZipEntry, which walks directories recursively and copies file bytes into
 * entries named by their path below the starting item. closeQuietly releases streams without
 * letting close errors escape. compressAsync instead runs a compression task on the IO dispatcher
 * in GlobalScope, so it returns at once and the work is not tied to any caller's lifecycle.
 */
package compress

import ads.bridge.DispatchHolder
import app.coroutines.PaymentTask
import app.log.VerificationLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtil {
    val log = VerificationLogger("CompressUtilLog")

    /**
     * Null entries are skipped, and a failing close is only printed, so the remaining closeables
     * are still closed.
     */
    fun closeQuietly(vararg closeables: Closeable?) {
        val length = closeables.size
        for (i in 0 until length) {
            val closeable = closeables[i] ?: continue
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun compressAsync(sourceFilePath: String, entryPrefix: String?, suffix: String?, holder: DispatchHolder?) {
        val dispatcher = Dispatchers.IO
        val task = PaymentTask(sourceFilePath, entryPrefix, suffix, holder, 3)
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch(dispatcher) { task.execute(this) }
    }

    /**
     * Zips the files and directories at [paths] into a new archive at [zipPath], each under its own
     * name. Returns false, after logging, when the archive cannot be written.
     */
    fun zipFiles(zipPath: String?, paths: List<String>): Boolean {
        var stream: ZipOutputStream? = null
        return try {
            stream = ZipOutputStream(FileOutputStream(zipPath))
            for (path in paths) {
                // Each path starts with an empty prefix, so it becomes a top-level entry; paths
                // that do not exist are skipped and do not make the result false.
                writeZipEntry(File(path), "", stream)
            }
            true
        } catch (e: IOException) {
            log.logErrorWithStack("zipFiles:$zipPath", e)
            false
        } finally {
            // The archive stream is closed in finally, which also finishes the zip after a partial
            // write.
            closeQuietly(stream)
        }
    }

    fun writeZipEntry(file: File, entryPrefix: String?, stream: ZipOutputStream) {
        if (file.exists()) {
            if (file.isDirectory) {
                // The directory name is added to the prefix its children get, e.g. prefix "" and
                // directory logs holding a.txt give the entry logs/a.txt when the separator is /.
                val entryName = entryPrefix + file.name + File.separator
                val files = file.listFiles()!!
                if (files.isEmpty()) {
                    // Empty directories are kept as their own entry.
                    try {
                        stream.putNextEntry(ZipEntry(entryName))
                    } catch (e: IOException) {
                        log.logErrorWithStack("writeZip:$entryName", e)
                    }
                } else {
                    for (child in files) {
                        writeZipEntry(child, entryName, stream)
                    }
                }
            } else {
                var input: FileInputStream? = null
                try {
                    input = FileInputStream(file)
                    // putNextEntry also closes the previous entry, so entries are never closed
                    // explicitly here.
                    stream.putNextEntry(ZipEntry(entryPrefix + file.name))
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        stream.write(buffer, 0, read)
                        stream.flush()
                    }
                    closeQuietly(input)
                } catch (e: FileNotFoundException) {
                    // A file that cannot be opened is logged and skipped, and the walk
                    // goes on with the other entries.
                    log.logErrorWithStack("writeZip:$entryPrefix", e)
                    closeQuietly(input)
                } catch (e: IOException) {
                    // Other read or write errors are rethrown after closing the input, so the walk
                    // stops and zipFiles returns false.
                    log.logErrorWithStack("writeZip:$entryPrefix", e)
                    closeQuietly(input)
                    throw e
                } catch (th: Throwable) {
                    closeQuietly(input)
                    throw th
                }
            }
        }
    }
}
