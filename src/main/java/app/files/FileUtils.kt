/*
 * Provides static helpers that list a directory's children by regex, read a file's text, copy a
 * stream into a file, empty a file and total a directory tree's size. Output streams come from the
 * shared streamHelper. clearFile also locks on streamHelper, but copyStreamToFile does not, so a
 * copy can overlap a clear.
 */
package app.files

import android.content.Context
import android.text.TextUtils
import app.monitor5.RecordDatabase
import com.google.android.gms.internal.play_billing.s1_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.regex.Pattern

object FileUtils {

    @JvmField
    var cachedPath: String? = null
    @JvmField
    var lastPath: String = ""
    @JvmField
    val streamHelper = RecordDatabase()
    @JvmField
    val appContext: Context = s1_2.j()

    /**
     * Lists the direct children of the directory at [path] whose names match [pattern].
     * Without a pattern all children are returned; returns null when the directory does not exist.
     */
    @JvmStatic
    fun listMatchingFiles(path: String?, pattern: String?): ArrayList<File>? {
        var dir: File? = null
        if (path != null) {
            dir = File(path)
        }
        var result: ArrayList<File>? = null

        // A null path or a missing directory gives null. An existing path that cannot be listed
        // gives an empty list.
        if (dir == null || !dir.exists()) {
            return result
        }

        val files = dir.listFiles()
        result = ArrayList()
        if (files != null) {
            if (TextUtils.isEmpty(pattern)) {
                Collections.addAll(result, *files)
                return result
            }
            for (file in files) {
                // Pattern.matches requires the whole name to match, so "log" rejects "app.log"
                // while ".*\\.log" accepts it. An invalid regex throws PatternSyntaxException.
                if (pattern != null && Pattern.matches(pattern, file.getName())) {
                    result.add(file)
                }
            }
        }
        return result
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(path: String?): String {
        var sb = ""
        if (path != null) {
            val file = File(path)
            // A null, missing or unreadable path yields an empty string. trimEnd removes every
            // trailing newline, so text read as "a\n\n" returns "a".
            if (file.exists() && file.canRead()) {
                try {
                    sb = RecordDatabase.readLines(FileReader(file), 4096).trimEnd('\n')
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                }
            }
        }
        return sb
    }

    /**
     * Copy given stream into a file.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStreamToFile(input: InputStream?, path: String?) {
        val out = streamHelper.openOutputStream(path)
        // When no output stream can be opened, nothing is copied and input is not read.
        if (out != null) {
            out.use {
                (if (input is BufferedInputStream) input else BufferedInputStream(
                    input,
                    8192
                )).use { `in` ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    // The loop stops when read returns 0 or less, with -1 meaning end of stream.
                    while ((`in`.read(buffer).also { read = it }) > 0) {
                        out.write(buffer, 0, read)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun clearFile(path: String?) {
        // Locking on streamHelper serialises concurrent clearFile calls.
        kotlin.synchronized(streamHelper) {
            try {
                // A null stream returns at once; the lock is still released as the synchronized
                // block exits.
                val stream = streamHelper.openOutputStream(path) ?: return
                stream.use {
                    it.write("".toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sums the byte lengths of all regular files beneath [dir], recursing into subdirectories;
     * 0 when [dir] is not a directory or cannot be listed.
     */
    @JvmStatic
    fun directorySize(dir: File): Long {
        var size = 0L
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { file ->
                size += if (file.isFile) file.length() else directorySize(file)
            }
        }
        return size
    }
}
