/*
 * Provides static helpers for the Bugly backtrace code: Guava-style index checks with readable
 * messages, ASCII-only case handling, clamping and ZigZag decoding. It also manages small marker
 * files under filesDir/bugly-backtrace. Timestamp files record when periodic cleanup or disk-usage
 * work last ran, judged by their last-modified time. The unfinished file stores name|reason lines.
 * File errors are logged through BuglyLog and do not reach the caller, so callers get null, false
 * or a silently skipped write instead.
 */
package app.util6

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import zk.BuglyLog
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.FileWriter

/**
 * The class is abstract and all behaviour sits in the companion, exposed to Java as static members
 * through JvmStatic and JvmField.
 */
abstract class AppUtils {
    companion object {
        @JvmField
        var tag: String? = null

        @JvmField
        val marketChannel = "gp"

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Accepts index == size, so this checks a position (for example an insertion point)
            // rather than an existing element; checkElementIndex is the stricter variant.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            // The first bound that fails picks the message. For example, start=2, end=1, size=5
            // passes both range tests and reports that end is less than start; start=-1 reports
            // the negative start instead.
            if (start < 0 || end < start || end > size) {
                val message = if (start !in 0..size) {
                    formatIndexMessage(start, size, "start index")
                } else if (end !in 0..size) {
                    formatIndexMessage(end, size, "end index")
                } else {
                    "end index ($end) must not be less than start index ($start)"
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun formatIndexMessage(index: Int, size: Int, desc: String): String {
            // A negative index is reported before size is validated, so a negative size only
            // raises IllegalArgumentException when the index is non-negative.
            if (index < 0) {
                return "$desc ($index) must not be negative"
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return "$desc ($index) must not be greater than size ($size)"
        }

        @JvmStatic
        fun getCleanUpTimestampFile(context: Context): File {
            val file =
                File("${context.filesDir.absolutePath}/bugly-backtrace/clean-up.timestamp")
            // Only creates the parent directory; the file itself is left for callers such as
            // isCleanUpDue to create.
            file.parentFile.mkdirs()
            return file
        }

        // Returns null if the file is missing, unreadable or longer than the limit.
        @JvmStatic
        fun readFileUpTo(file: File, limit: Int): String? {
            if (!file.isFile) {
                return null
            }
            // The same log tag is used for every file helper in this class.
            val tag = "Matrix.Backtrace.WarmUp"
            var fileReader: FileReader? = null
            var string: String? = null
            try {
                val sb = StringBuilder(4096)
                fileReader = FileReader(file)
                val buf = CharArray(1024)
                var bytesReadUpTo = 0
                while (true) {
                    // The count is in chars, not bytes, because FileReader decodes text; the limit
                    // is compared against decoded characters.
                    val bytesRead = fileReader.read(buf)
                    if (bytesRead <= 0) {
                        break
                    }
                    sb.append(buf, 0, bytesRead)
                    bytesReadUpTo += bytesRead
                    // Stops as soon as the running total passes the limit. The early return still
                    // runs the finally block, so the reader is closed.
                    if (bytesReadUpTo > limit) {
                        return null
                    }
                }
                string = sb.toString()
            } catch (e: Exception) {
                // Any read failure leaves string null, so errors and oversize files look the same
                // to the caller.
                BuglyLog.logError(tag, e, "")
            } finally {
                try {
                    fileReader?.close()
                } catch (e: java.io.IOException) {
                    BuglyLog.logError(tag, e, "")
                }

            }
            return string
        }

        @JvmStatic
        fun joinWithColon(key: String, value: Int): String {
            return "$key:$value"
        }

        @JvmStatic
        fun saveUnfinishedEntries(context: Context, entries: Map<String, String>) {
            val file = getUnfinishedFile(context)
            val sb = StringBuffer()
            // Each entry becomes one name|reason line, and the whole map replaces the file's
            // previous contents.
            for (entry in entries) {
                val name = entry.key
                val reason = entry.value
                sb.append("$name|$reason\n")
            }
            // getUnfinishedFile has already tried to create the file, which lets writeTextToFile
            // pass its isFile check; if creation failed, the write is skipped.
            writeTextToFile(file, sb.toString())
        }

        @JvmStatic
        fun visitFiles(
            directory: File,
            signal: CancellationSignal,
            fileFilter: FileFilter
        ) {
            // Walks the tree depth-first and hands only non-directories to the filter, ignoring
            // the filter's result. throwIfCanceled raises OperationCanceledException after each
            // entry, so a cancel aborts the walk between files.
            if (directory.isDirectory) {
                val files = directory.listFiles()
                // listFiles returns null on an I/O error or when access is denied, and such a
                // directory is treated as empty.
                if (files != null) {
                    for (file in files) {
                        visitFiles(file, signal, fileFilter)
                        signal.throwIfCanceled()
                    }
                }
            } else {
                fileFilter.accept(directory)
                signal.throwIfCanceled()
            }
        }

        @JvmStatic
        fun writeTextToFile(file: File, text: String) {
            // Never creates the file: a missing path makes this a silent no-op, so callers must
            // create the file first.
            if (!file.isFile) {
                return
            }
            val tag = "Matrix.Backtrace.WarmUp"
            var fileWriter: FileWriter? = null

            try {
                fileWriter = FileWriter(file)
                fileWriter.write(text)
            } catch (e: Exception) {
                BuglyLog.logError(tag, e, "")
            } finally {
                try {
                    fileWriter?.close()
                } catch (e: java.io.IOException) {
                    BuglyLog.logError(tag, e, "")
                }

            }
        }

        @JvmStatic
        fun getDiskUsageTimestampFile(context: Context): File {
            val file =
                File("${context.filesDir.absolutePath}/bugly-backtrace/disk-usage.timestamp")
            file.parentFile.mkdirs()
            return file
        }

        /**
         * The lower bound is checked first, so if min > max, a value below min returns min and a
         * value above max returns max.
         */
        @JvmStatic
        fun clampFloat(v: Float, min: Float, max: Float): Float {
            if (v < min) {
                return min
            } else if (v > max) {
                return max
            }
            return v
        }

        @JvmStatic
        fun clampInt(v: Int, min: Int, max: Int): Int {
            if (v < min) {
                return min
            } else if (v > max) {
                return max
            }
            return v
        }

        @JvmStatic
        fun touchDiskUsageTimestamp(context: Context) {
            val file = getDiskUsageTimestampFile(context)
            try {
                // createNewFile does nothing if the file already exists; setLastModified then
                // resets the window that isDiskUsageDue measures from.
                file.createNewFile()
                file.setLastModified(System.currentTimeMillis())
            } catch (e: java.io.IOException) {
                val tag = "Matrix.Backtrace.WarmUp"
                BuglyLog.logError(tag, e, "")
            }
        }

        // Case-insensitive comparison for ASCII letters only.
        @JvmStatic
        fun equalsIgnoreCaseAscii(str: String, other: CharSequence): Boolean {
            val stringLength = other.length
            if (other === str) {
                return true
            }
            if (stringLength != str.length) {
                return false
            }
            for (i in 0..<stringLength) {
                val c1 = other[i]
                val c2 = str[i]
                if (c1 == c2) {
                    continue
                }
                // (code or 32) folds an ASCII capital to lowercase, and subtracting 97 maps
                // 'a'..'z' to 0..25; other characters land at 26 or above, or wrap to a high char.
                // For example, 'Q' and 'q' both give 16, while '[' and '{' give 26 and fail.
                if (((c1.code or 32) - 97).toChar() < '\u001a'
                    && ((c1.code or 32) - 97).toChar() == ((c2.code or 32) - 97).toChar()
                ) {
                    continue
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun isCleanUpDue(context: Context): Boolean {
            val file = getCleanUpTimestampFile(context)
            // The first call only creates the marker and returns false, so cleanup is never due
            // sooner than the interval after the file first appears.
            if (!file.exists()) {
                try {
                    file.createNewFile()
                    return false
                } catch (e: java.io.IOException) {
                    val tag = "Matrix.Backtrace.WarmUp"
                    BuglyLog.logError(tag, e, "")
                }
                return false
            } else if (System.currentTimeMillis() - file.lastModified() >= 172800000L) {
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun requireBundle(bundle: Bundle, key: String): Bundle {
            // Bundle.getBundle returns null both for a missing key and for a value of another
            // type, so both cases raise this exception.
            val savedState = bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            return savedState
        }

        @JvmStatic
        fun isDiskUsageDue(context: Context): Boolean {
            val file = getDiskUsageTimestampFile(context)
            if (!file.exists()) {
                try {
                    file.createNewFile()
                    return false
                } catch (e: java.io.IOException) {
                    val tag = "Matrix.Backtrace.WarmUp"
                    BuglyLog.logError(tag, e, "")
                }
                return false
            } else if (System.currentTimeMillis() - file.lastModified() >= 259200000L) {
                return true
            } else {
                return false
            }
        }

        @JvmStatic
        fun getUnfinishedFile(context: Context): File {
            val file =
                File("${context.filesDir.absolutePath}/bugly-backtrace/unfinished")
            file.parentFile.mkdirs()
            // Unlike the other path getters, this one also creates the file, which writeTextToFile
            // needs before it will write.
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: java.io.IOException) {
                    val tag = "Matrix.Backtrace.WarmUp"
                    BuglyLog.logError(tag, e, "")
                }
            }
            return file
        }

        @JvmStatic
        fun getWarmedUpFile(context: Context): File {
            val file =
                File("${context.filesDir.absolutePath}/bugly-backtrace/warmed-up")
            file.parentFile.mkdirs()
            return file
        }

        @JvmStatic
        fun toLowerCaseAscii(input: String): String {
            val length = input.length
            // Returns the same String instance when there is no capital. Otherwise it copies once
            // at the first capital and converts from there on, because earlier characters are
            // already known to be non-capitals.
            for (i in 0..<length) {
                if (input[i] in 'A'..'Z') {
                    val chars = input.toCharArray()
                    for (j in i..<length) {
                        val lc = chars[j]
                        if (lc in 'A'..'Z') {
                            // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61); the range check
                            // makes sure only ASCII letters are changed.
                            chars[j] = (lc.code xor 0x20).toChar()
                        }
                    }
                    return chars.concatToString()
                }
            }
            return input
        }

        @JvmStatic
        fun toUpperCaseAscii(input: String): String {
            val length = input.length
            for (i in 0..<length) {
                if (input[i] in 'a'..'z') {
                    val chars = input.toCharArray()
                    for (j in i..<length) {
                        val lc = chars[j]
                        if (lc in 'a'..'z') {
                            chars[j] = (lc.code xor 0x20).toChar()
                        }
                    }
                    return chars.concatToString()
                }
            }
            return input
        }

        // ZigZag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
        @JvmStatic
        fun decodeZigZagInt(n: Int): Int {
            // Shifting right gives the magnitude, and -(n and 1) is all ones for odd n, which
            // flips it to negative. For example, n=3 gives 1 xor -1 = -2, and n=4 gives 2 xor 0 =
            // 2.
            return (n ushr 1) xor -(n and 1)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Unlike checkIndex, index == size is rejected here, so this fits element access. For
            // example, index=5 with size=5 throws.
            if (index < 0 || index >= size) {
                val message: String = if (index < 0) {
                    "index ($index) must not be negative"
                } else {
                    if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        "index ($index) must be less than size ($size)"
                    }
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun decodeZigZagLong(n: Long): Long {
            // ushr shifts in a zero, not the sign bit, so large encoded values decode correctly;
            // for example, n=1 gives 0 xor -1 = -1.
            return (n ushr 1) xor -(n and 1)
        }
    }

}
