package app.monitor5

import lifecycle.ActivityChecker
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import clock.TimeSource
import com.google.android.gms.internal.play_billing.s1_2
import app.files.FileUtils
import logging.LogLevel
import logging.Logger2
import text.font.ThreadUtil
import digest.AppContextProvider
import android.database.sqlite.SQLiteOpenHelper
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * The monitor's record store and file helpers. The program builds it (all with no arguments) as a
 * wall clock (TaskAdapter's RecordStore), an activity check (lifecycle.GlobalState), an output
 * stream opener (FileUtils) and a lock, and calls its static helpers; the other roles are set aside
 * in RecordDatabaseRoles.
 */
class RecordDatabase : TimeSource, ActivityChecker {

    /**
     * 查询 payload 属性登记的关联数据。
     *
     * @param who 行为流数据编号。
     * @return 各属性及其相关数据。
     */
    fun queryConfigs(who: Int): HashMap<String?, ByteArray?>? {
        // Returns null when queryRecords fails, and an empty map when no rows match. Rows without
        // data are left out, and a later row with the same path replaces an earlier one.
        var map: HashMap<String?, ByteArray?>? = null
        try {
            val records = queryRecords(who)
            if (records != null) {
                map = HashMap()
                for (record in records) {
                    val data = record.data
                    if (data != null) {
                        map[record.path] = data
                    }
                }
            }
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return map
    }

    /**
     * 逐项查询 payload 数据。
     *
     * @param who 行为流数据编号。
     * @return 当前全部关联。
     */
    @Synchronized
    fun queryRecords(who: Int): ArrayList<EventRecord>? {
        var cursor: Cursor? = null
        try {
            val db = helper!!.writableDatabase ?: return null
            val selection = "_id = $who"
            cursor = db.query(TABLE_SAVE, null, selection, null, null, null, null)
            if (cursor == null) {
                return null
            }
            val ids = StringBuilder()
            val badPaths = ArrayList<String?>()
            val records = ArrayList<EventRecord>()
            while (cursor.moveToNext()) {
                val record = fromCursorNoKey(cursor)
                if (record == null) {
                    try {
                        val path = cursor.getString(cursor.getColumnIndex("_tp"))
                        ids.append(" or ").append("_tp").append(" = ?")
                        badPaths.add(path)
                    } catch (e: Throwable) {
                        s1_2.o("[Database] unknown id.")
                    }
                } else {
                    records.add(record)
                }
            }
            if (ids.isNotEmpty()) {
                val deleteCount = db.delete(TABLE_SAVE, "(" + ids.substring(4) + ") and _id = $who", badPaths.toTypedArray())
                s1_2.o("[Database] deleted %s illegal data %d.", TABLE_SAVE, deleteCount)
            }
            cursor.close()
            return records
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    @Synchronized
    fun openOutputStream(path: String?): BufferedOutputStream? {
        if (path == null) {
            return null
        }
        var os: BufferedOutputStream? = null
        try {
            val file = File(path)
            val parent = file.parentFile
            // && binds tighter than ||, so this reads as (parent usable && file exists) ||
            // createNewFile(). With no parent the file is still created when possible. The stream
            // truncates the file, and the caller must close it.
            if (parent != null
                && (parent.exists() || parent.mkdirs())
                && file.exists()
                || file.createNewFile()
            ) {
                os = BufferedOutputStream(FileOutputStream(path, false), 8192)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return os
    }

    /**
     * Zips the files at paths (each as one entry under its name) into targetPath; false when a file
     * is missing or the zip can't be written (a half-written zip is deleted).
     */
    @Synchronized
    fun zipFiles(targetPath: String, paths: List<String>): Boolean {
        val target = File(targetPath)
        try {
            target.parentFile?.let { if (!it.exists()) it.mkdirs() }
            java.util.zip.ZipOutputStream(BufferedOutputStream(FileOutputStream(target), 8192)).use { zip ->
                for (path in paths) {
                    val file = File(path)
                    if (!file.isFile) {
                        throw IOException("$path is not a file")
                    }
                    zip.putNextEntry(java.util.zip.ZipEntry(file.name))
                    file.inputStream().use { it.copyTo(zip, 8192) }
                    zip.closeEntry()
                }
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            target.delete()
            return false
        }
    }

    /** Deletes the file, or the directory with all it holds. */
    fun deleteRecursive(file: File?) {
        file?.deleteRecursively()
    }

    override fun check(activity: Activity): Boolean {
        return true
    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }


    companion object {
        @JvmField
        var instance: RecordDatabase? = null

        @JvmField
        var helper: SQLiteOpenHelper? = null

        private const val TABLE_SAVE = "t_pf"

        fun getMonitorDir(): String {
            // The result is cached in FileUtils.lastPath, so only the first call touches the file
            // system. A preset cachedPath is reused as is, with no process suffix.
            if (FileUtils.lastPath.isEmpty()) {
                val hasCache = !TextUtils.isEmpty(FileUtils.cachedPath)
                if (hasCache) {
                    FileUtils.lastPath = FileUtils.cachedPath ?: ""
                } else {
                    try {
                        FileUtils.cachedPath = FileUtils.appContext?.getExternalFilesDir("/Tencent/VelleVel")?.absolutePath
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    try {
                        if (FileUtils.cachedPath == null) {
                            // This falls back to a private app directory when external files
                            // storage is unavailable.
                            FileUtils.cachedPath = FileUtils.appContext?.getDir("Tencent_VelleVel", Context.MODE_PRIVATE)?.absolutePath
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    val dir = FileUtils.cachedPath + File.separator
                    // Each process gets its own subdirectory. The main process uses "main", and
                    // another process uses the digest of its name or else the part
                    // after the last ':'. For example, "pkg:remote" gives "remote".
                    var proc = "main"
                    try {
                        val ctx = FileUtils.appContext
                        if (ctx != null && !ThreadUtil.isMainProcess(ctx)) {
                            val p = ThreadUtil.currentProcessName()
                            val pn = AppContextProvider.hash(p.toByteArray())
                            if (pn != null) {
                                proc = pn
                            } else if (p.contains(":")) {
                                proc = p.substring(p.lastIndexOf(":") + 1)
                            }
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    FileUtils.cachedPath = dir + proc
                    Logger2.instance.logLines("Bugly_FileUtil", "Process: ${ThreadUtil.currentProcessName()} ," +
                            "SDPath: ${FileUtils.cachedPath}")

                    FileUtils.lastPath = FileUtils.cachedPath ?: ""
                }
            }
            return FileUtils.lastPath
        }

        @Throws(IOException::class)
        fun readLines(target: InputStreamReader, start: Int): String {
            val buffer = StringBuffer(1024)
            val reader = BufferedReader(target, start)
            try {
                val lines = ArrayList<String>()
                // Every line, the last one included, gets "\n". For example, "a\r\nb" becomes
                // "a\nb\n". Read errors are printed, and the text read so far is returned.
                reader.forEachLine { lines.add(it) }
                for (i in lines) {
                    buffer.append(i)
                    buffer.append("\n")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                reader.close()
            }
            return buffer.toString()
        }

        @Synchronized
        fun getInstance(): RecordDatabase? {
            // Returns null until init has run.
            return instance
        }

        /**
         * This is the TABLE_SAVE mapping: _id→timestamp, _tm→size, _tp→path and _dt→data. A read
         * failure returns null.
         */
        fun fromCursorNoKey(cursor: Cursor): EventRecord? {
            try {
                val record = EventRecord()
                record.timestamp = cursor.getLong(cursor.getColumnIndex("_id"))
                record.size = cursor.getLong(cursor.getColumnIndex("_tm"))
                record.path = cursor.getString(cursor.getColumnIndex("_tp"))
                record.data = cursor.getBlob(cursor.getColumnIndex("_dt"))
                return record
            } catch (e: Throwable) {
                if (!s1_2.e(LogLevel.WARN, e)) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }
}
