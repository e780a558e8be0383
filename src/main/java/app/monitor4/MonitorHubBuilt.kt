package app.monitor4

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient


import clock.TimeSource

import com.bumptech.glide.h_2

import digest.AppContextProvider

import kotlin.jvm.internal.Intrinsics

import logging.Logger2

import text.font.ThreadUtil


import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * Implements many unrelated single-method interfaces; several methods act differently depending on
 * mode, so one instance is created per mode value. The program builds mode 13 (UploadManager: the
 * event queue's clock) and calls the static file helpers; the other roles are set aside in
 * MonitorHubRoles.
 */
class MonitorHub(@JvmField val mode: Int) : TimeSource {

    override fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    companion object {
        /**
         * Mirrors getBuglyDir but caches in e_2.d and takes its context from the Application held in
         * e_2.f_3. Failures are logged with stack traces instead of printed.
         */
        @JvmStatic
        fun getRootDir(): String {
            if (com.bumptech.glide.e_2.d.length == 0) {
                val rootDir: String?
                if (!TextUtils.isEmpty(com.bumptech.glide.e_2.e)) {
                    rootDir = com.bumptech.glide.e_2.e
                } else {
                    var sdCardFile: File? = null
                    try {
                        val app: Application? = com.bumptech.glide.e_2.f_3
                        val appContext: Context? = app?.getApplicationContext()
                        if (app != null && appContext != null) {
                            sdCardFile = appContext.getExternalFilesDir("/Tencent/VelleVel")
                        }

                        com.bumptech.glide.e_2.e = if (sdCardFile != null) sdCardFile.getAbsolutePath() else null
                    } catch (t: Throwable) {
                        Logger2.L.errorWithStack("VelleVel_common_FileUtil", t)
                    }

                    try {
                        if (com.bumptech.glide.e_2.e == null) {
                            sdCardFile = null
                            val app: Application? = com.bumptech.glide.e_2.f_3
                            val appContext: Context? = app?.getApplicationContext()
                            if (app != null && appContext != null) {
                                sdCardFile = appContext.getDir("Tencent_VelleVel", Context.MODE_PRIVATE)
                            }

                            com.bumptech.glide.e_2.e = if (sdCardFile != null) sdCardFile.getAbsolutePath() else null
                        }
                    } catch (t: Throwable) {
                        Logger2.L.errorWithStack("VelleVel_common_FileUtil", t)
                    }

                    val sdCardPath = StringBuilder().append(com.bumptech.glide.e_2.e).append(File.separator)
                    var newRootDir = "main"
                    try {
                        val app: Application? = com.bumptech.glide.e_2.f_3
                        if (app != null && !ThreadUtil.isMainProcess(app)) {
                            val processName: String = ThreadUtil.getProcessName()
                            val nameBytes = processName.toByteArray(Charsets.UTF_8)
                            Intrinsics.checkNotNullExpressionValue(nameBytes, "this as java.lang.String).getBytes(charset)")
                            val hashed: String? = AppContextProvider.hash(nameBytes)
                            if (hashed != null) {
                                newRootDir = hashed
                            } else if (processName.contains(":", false)) {
                                val suffix = processName.substring(processName.indexOf(":") + 1)
                                Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)")
                                newRootDir = suffix
                            }
                        }
                    } catch (t: Throwable) {
                        Logger2.L.errorWithStack("VelleVel_common_FileUtil", t)
                    }

                    com.bumptech.glide.e_2.e = sdCardPath.append(newRootDir).toString()
                    Logger2.L.logInfo("VelleVel_common_FileUtil",
                            androidx.activity.b.w("Process: ", ThreadUtil.getProcessName(), " ,SDPath: ")
                                    .append(com.bumptech.glide.e_2.e).toString())
                    // Stores "" rather than null so the next call can retry resolution.
                    rootDir = if (com.bumptech.glide.e_2.e != null) com.bumptech.glide.e_2.e else ""
                }

                com.bumptech.glide.e_2.d = if (rootDir != null) rootDir else ""
            }

            return com.bumptech.glide.e_2.d
        }

        /**
         * Best-effort recursive delete: children first, then the directory itself. Every failure is
         * swallowed, so files may remain without any signal to the caller.
         */
        @JvmStatic
        fun deleteRecursively(rootDir: File?) {
            if (rootDir != null && rootDir.exists()) {
                if (rootDir.isFile()) {
                    try {
                        rootDir.delete()
                    } catch (t: Throwable) {
                    }

                    return
                }

                var listFiles: Array<File>? = null
                try {
                    listFiles = rootDir.listFiles()
                } catch (t: Throwable) {
                }

                if (listFiles != null) {
                    for (childFile in listFiles) {
                        deleteRecursively(childFile)
                    }
                }
                try {
                    rootDir.delete()
                } catch (t: Throwable) {
                }
            }
        }

        /**
         * Closes the reader on both success and failure. On failure the original throwable is rethrown
         * after f.i closes the reader.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStreamText(input: BufferedInputStream): String {
            val reader = InputStreamReader(input)
            val text: String = try {
                readReader(reader, 8192)
            } catch (t: Throwable) {
                try {
                    throw t
                } finally {
                    com.bumptech.glide.f.i(reader, t)
                }
            }
            reader.close()
            return text
        }

        /**
         * A read failure is printed and rethrown after the reader is closed; on success the reader is
         * closed afterwards.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readReader(input: InputStreamReader, bufferSize: Int): String {
            val buffer = StringBuffer(1024)
            val reader = BufferedReader(input, bufferSize)

            try {
                for (line in h_2.B(reader) as ArrayList<String>) {
                    buffer.append(line)
                    buffer.append("\n")
                }
            } catch (t: Throwable) {
                try {
                    t.printStackTrace()
                    throw t
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        com.bumptech.glide.f.i(reader, e)
                    }
                }
            }
            reader.close()

            val text = buffer.toString()
            Intrinsics.checkNotNullExpressionValue(text, "sb.toString()")
            return text
        }

        @JvmStatic
        fun createLinearGradient(colors: List<*>): LinearGradient {
            // Offsets are packed with x in the high and y in the low 32 bits.
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            @Suppress("UNCHECKED_CAST")
            return LinearGradient(colors as List<Color>, null, start, end, 0)
        }
    }

}
