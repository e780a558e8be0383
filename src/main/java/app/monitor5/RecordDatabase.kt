// Roles of RecordDatabase that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor5

import lifecycle.ActivityChecker
import analytics.AnalyticsParam
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.f1_2
import app.init.AppBootstrap
import cleanup.ListCleaner
import clock.TimeSource
import com.explorestack.protobuf.a5_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crypto.DigestWrapper
import debug.DebugConfigHolder
import device.DeviceInfo
import app.files.FileUtils
import input.BatchEditConnection
import install.ApkInstaller
import lifecycle.LifecycleCallback
import lifecycle.LifecycleHost
import logging.LogLevel
import logging.Logger2
import naming.NameProvider
import observer.ObserverCallback
import observer.ObserverRegistry
import observer.ObserverStore
import pool.ObjectFactory
import process.ThreadUtilHolder
import screenshot.BuglyReplayManager
import replay.ReplayConfig
import report.RecordListener
import app.report5.ReportPolicy
import result.ResultSupplier
import result.ResultValue
import result.ResultValueImpl
import session.SessionManager
import app.shared2.SharedResources
import app.ipc2.KeyValue
import app.ipc2.ReportUtils
import androidx.emoji2.text.EmojiSpan
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Implements many small interfaces at once. The instance methods either run SQLite statements
 * through the shared helper under this object's monitor, or give the fixed answers their
 * interfaces expect. The companion holds file, zip, record-conversion and report-map helpers. Each
 * database method reads helper with !!, so init must have set it first. Methods that make that
 * read inside try return their failure value instead of throwing.
 */
class RecordDatabaseRoles :
    LifecycleHost, a5_2, ObserverStore, TimeSource, ResultSupplier, ObjectFactory,
    OnUserEarnedRewardListener, ActivityChecker, ReportPolicy, NameProvider,
    SuccessContinuation<Void?, Boolean>, RecordListener, ListCleaner {

    /**
     * Saves one record into TABLE_SAVE and returns true only when the database and values exist
     * and replace reports a row id of zero or more. The values come from toContentValuesNoKey, so
     * a path that Codec.isEmpty rejects yields null values and false. Because replace is INSERT OR
     * REPLACE, a positive record.timestamp overwrites the row with that _id, while zero or less
     * lets SQLite pick a new one. Either way the id is written back into record.timestamp.
     */
    @Synchronized
    fun insertRecord(record: EventRecord): Boolean {
        var success = false
        try {
            val db = helper!!.writableDatabase
            if (db != null) {
                val cv = toContentValuesNoKey(record)
                if (cv != null) {
                    val rowId = db.replace(TABLE_SAVE, "_id", cv)
                    if (rowId >= 0L) {
                        s1_2.b("[Database] insert %s success.", TABLE_SAVE)
                        record.timestamp = rowId
                        success = true
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable ends here, including the NullPointerException from helper!! before
            // init. The stack trace is printed only when s1_2.e returns false, and the method
            // returns false.
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return success
    }

    /**
     * Returns the one BuglyReplayManager held in BuglyReplayManager.instance, building it from
     * config on first use. The unlocked read is the fast path. The second read inside synchronized
     * stops two threads that both pass the first check on the same object from each building one.
     * A config passed after the first build is ignored.
     */
    fun getReplayManager(config: ReplayConfig): BuglyReplayManager? {
        var singleton = BuglyReplayManager.instance
        if (singleton == null) {
            synchronized(this) {
                singleton = BuglyReplayManager.instance
                if (singleton == null) {
                    singleton = BuglyReplayManager(config)
                    BuglyReplayManager.instance = singleton
                }
            }
        }
        return singleton
    }

    /**
     * 删除。
     *
     * @param table table of table.
     */
    @Synchronized
    fun deleteRows(table: String?, whereClause: String?): Int {
        // Returns the count from SQLiteDatabase.delete, or 0 when the database is unavailable or
        // the call throws. A null whereClause deletes every row of the table. No selection
        // arguments are passed, so any values must already be written into whereClause.
        var rows = 0
        try {
            val db = helper!!.writableDatabase
            if (db != null) {
                rows = db.delete(table, whereClause, null)
            }
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return rows
    }

    /**
     * 插入记录。
     *
     * @param table table of table.
     * @param cv    values.
     */
    @Synchronized
    fun replaceRows(table: String?, cv: ContentValues?): Long {
        // Starts at -1, so a null cv, a missing database or a thrown exception all report the same
        // value callers see when replace itself fails. A cv holding an existing _id overwrites
        // that row rather than adding one.
        var rowId: Long = -1
        try {
            val db = helper!!.writableDatabase
            if (db != null && cv != null) {
                rowId = db.replace(table, "_id", cv)
                if (rowId >= 0) {
                    s1_2.b("[Database] insert %s success.", table)
                } else {
                    s1_2.o("[Database] replace %s error.", table)
                }
            }
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return rowId
    }

    /**
     * 查询
     */
    @Synchronized
    fun queryRows(
        isSingle: Boolean,
        table: String?,
        columns: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        groupBy: String?,
        orderBy: String?,
        limit: String?,
    ): Cursor? {
        // Passes every argument straight to SQLiteDatabase.query except having, which is always
        // null. The returned Cursor is left open for the caller to close. Null means the database
        // was unavailable or the query threw.
        var cursor: Cursor? = null
        try {
            val db = helper!!.writableDatabase
            if (db != null) {
                cursor = db.query(
                    isSingle,
                    table,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy,
                    limit
                )
            }
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return cursor
    }

    /**
     * 获取丢失的记录
     *
     * @param type 数据类型
     * @return if null, failure
     */
    @Synchronized
    fun queryLostRecords(type: Int): ArrayList<EventRecord>? {
        // helper!! runs outside the try, so calling this before init throws instead of returning
        // null.
        val db = helper!!.writableDatabase
        if (db != null) {
            var cursor: Cursor? = null
            try {
                // A negative type selects every row of TABLE_LOST; otherwise the int is written
                // into the selection, so type 2 gives "_tp = 2".
                val selection: String? = if (type >= 0) "_tp = $type" else null
                cursor = db.query(TABLE_LOST, null, selection, null, null, null, null)
                if (cursor == null) {
                    return null
                }
                val ids = StringBuilder()
                val records = ArrayList<EventRecord>()
                // Rows that fromCursor cannot turn into a record are not returned. Their _id
                // values are gathered into an OR chain so they can all be deleted in one
                // statement.
                while (cursor.moveToNext()) {
                    val record = fromCursor(cursor)
                    if (record == null) {
                        try {
                            // If even the _id column cannot be read, the row is only logged and
                            // stays in the table.
                            val id = cursor.getLong(cursor.getColumnIndex("_id"))
                            ids.append(" or ").append("_id").append(" = ").append(id)
                        } catch (e: Throwable) {
                            s1_2.o("[Database] unknown id.")
                        }
                    } else {
                        records.add(record)
                    }
                }
                val clause = ids.toString()
                if (clause.isNotEmpty()) {
                    // substring(4) drops the leading " or ", which is four characters. With ids 3
                    // and 7 the builder holds " or _id = 3 or _id = 7", and the where clause
                    // becomes "_id = 3 or _id = 7".
                    val deleteCount = db.delete(TABLE_LOST, clause.substring(4), null)
                    s1_2.o("[Database] deleted %s illegal data %d", TABLE_LOST, deleteCount)
                }
                cursor.close()
                // An empty list means no matching rows. Null is kept for a missing cursor, a
                // missing database or an exception.
                return records
            } catch (e: Throwable) {
                if (!s1_2.e(LogLevel.WARN, e)) {
                    e.printStackTrace()
                }
            } finally {
                cursor?.close()
            }
        }
        return null
    }

    /**
     * 新增丢失的记录
     */
    @Synchronized
    fun replaceRecord(record: EventRecord) {
        // Writes to TABLE_LOST with toContentValues, which stores type, processName, detail, size
        // and data. As in insertRecord, a positive record.timestamp replaces the row with that
        // _id, and the new row id is written back. Failures are only logged, and there is no
        // return value to check.
        try {
            val db = helper!!.writableDatabase
            if (db != null) {
                val cv = toContentValues(record)
                if (cv != null) {
                    val rowId = db.replace(TABLE_LOST, "_id", cv)
                    if (rowId >= 0L) {
                        s1_2.b("[Database] insert %s success.", TABLE_LOST)
                        record.timestamp = rowId
                    }
                }
            }
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 记录 payload 属性值。
     *
     * @param who   行为流数据编号。
     * @param path  属性名称。
     * @param value 属性值。
     * @return 是否成功？
     */
    fun saveRecord(who: Int, path: String?, value: ByteArray?): Boolean {
        // Stores who in record.timestamp, so through toContentValuesNoKey a positive who becomes
        // the _id and replaces any earlier row with that id. A who of zero or less always adds a
        // new row. The current wall-clock milliseconds go into size, which lands in _tm, and path
        // lands in _tp. This method is not synchronized itself; insertRecord takes the lock.
        try {
            val record = EventRecord()
            record.timestamp = who.toLong()
            record.path = path
            record.size = System.currentTimeMillis()
            record.data = value
            return insertRecord(record)
        } catch (e: Throwable) {
            if (!s1_2.e(LogLevel.WARN, e)) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 按类型删除
     *
     * @param type 类型
     */
    @Synchronized
    fun deleteByType(type: Int) {
        // As in queryLostRecords, helper!! sits outside the try, so init must have run first.
        val db = helper!!.writableDatabase
        if (db != null) {
            try {
                // A negative type deletes every row of TABLE_LOST; otherwise only the rows whose
                // _tp equals type are deleted.
                val selection = if (type >= 0) "_tp = $type" else null
                val count = db.delete(TABLE_LOST, selection, null)
                s1_2.b("[Database] deleted %s data %d", TABLE_LOST, count)
            } catch (e: Throwable) {
                if (!s1_2.e(LogLevel.WARN, e)) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun putObserver(key: Any?, callback: ObserverCallback?) {
        // Writes into the map held by ObserverRegistry.instance, so putObserver and getObserver
        // share one registry keyed by key. A second put with the same key replaces the first
        // callback.
        ObserverRegistry.instance.store[key] = callback
    }

    override fun getObserver(key: Any?): ObserverCallback? {
        return ObserverRegistry.instance.store[key]
    }

    /**
     * key must be a MutableList; a null or non-list key makes the cast throw.
     */
    override fun clearTargets(key: Any?) {
        (key as MutableList<*>).clear()
    }

    /**
     * Removing does nothing, since addListener keeps no reference to the listener.
     */
    override fun removeListener(listener: LifecycleCallback) {}

    /**
     * Calls onStart at once on the caller's thread instead of storing the listener.
     */
    override fun addListener(listener: LifecycleCallback) {
        listener.onStart()
    }

    /**
     * Always returns a new ResultValueImpl wrapping 16.
     */
    override fun call(): ResultValue {
        val value = 16

        return ResultValueImpl(value)
    }

    /**
     * Gives each call a new DigestWrapper with its own SHA-256 MessageDigest, so callers never
     * share digest state. SHA-256 is a required algorithm on the Java platform, so the catch only
     * turns the checked exception into an unchecked one.
     */
    override fun create(): Any {
        return try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (err: NoSuchAlgorithmException) {
            throw RuntimeException(err)
        }
    }

    /**
     * Accepts and ignores the delta and tag.
     */
    override fun barrierCheck(delta: Long, tag: String?) {}

    override fun applyFocus() {}

    /**
     * Always null, so callers get no name back.
     */
    override fun mangleName(): String? {
        return null
    }

    /**
     * The reward is ignored.
     */
    override fun onUserEarnedReward(reward: RewardItem) {}

    /**
     * Ignores the finished task's result and continues with an already-completed Task holding
     * true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }


    companion object {
        /**
         * JvmField exposes this as a static field to Java. init fills it once, and later init
         * calls return it unchanged.
         */
        @JvmField
        var defaultInstance: RecordDatabase? = null

        private const val TABLE_LOST = "t_lr"

        private const val FILE_FEEDBACK_CRASH = "crash"

        /**
         * Deletes a file or a whole tree depth-first, so each directory is emptied before its own
         * delete. Failures of listFiles and delete are swallowed, so a file that cannot be removed
         * simply stays, along with its parent directories.
         */
        fun deleteRecursive(target: File?) {
            if (target == null || !target.exists()) {
                return
            }
            if (target.isFile) {
                try {
                    target.delete()
                } catch (e: Throwable) {
                }
                return
            }
            val files = try {
                target.listFiles()
            } catch (e: Throwable) {
                null
            }
            if (files != null) {
                for (f in files) {
                    deleteRecursive(f)
                }
            }
            try {
                target.delete()
            } catch (e: Throwable) {
            }
        }

        /**
         * Removes a directory tree in the same depth-first order, but a plain file or missing path
         * returns at once, and no exceptions are caught.
         */
        fun deleteDirectory(dir: File) {
            if (!dir.isDirectory) {
                return
            }
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    } else {
                        deleteDirectory(file)
                    }
                }
            }
            dir.delete()
        }

        /**
         * Lists only the immediate subdirectories of targetPath as absolute paths, dropping plain
         * files. Returns null when targetPath is not a directory or cannot be listed, and an empty
         * list for a directory with no subdirectories.
         */
        fun listDirFiles(targetPath: String): List<String?>? {
            val topFiles = File(targetPath).listFiles()
            return topFiles?.asSequence()
                ?.filter { it.exists() }
                ?.filter { it.isDirectory }
                ?.map { it.absolutePath }
                ?.toList()
        }

        /**
         * Sums the lengths of all files under dir, recursing into subdirectories. A plain file or
         * missing path yields 0 rather than its own length.
         */
        fun sizeOf(dir: File): Long {
            var size: Long = 0
            if (dir.isDirectory) {
                val files = dir.listFiles()
                if (null != files) {
                    for (file in files) size += if (file.isFile) file.length() else sizeOf(file)
                }
            }
            return size
        }

        fun createFeedbackConfig(): AnalyticsParam {
            // Logs go under the app-specific external files directory, falling back to the
            // internal filesDir when that is null, giving for example "<filesDir>/logs".
            var logDir = (AppBootstrap.getContext().applicationContext.getExternalFilesDir(null)
                ?: AppBootstrap.getContext().applicationContext.filesDir).path + "/logs"
            val config = AnalyticsParam(11, false)
            // The crash directory is built from the external storage root, the package name of
            // SharedResources.rateLimiter's context and "crash", apart from logDir.
            config.crashDir = Environment.getExternalStorageDirectory().absolutePath + "/" + SharedResources.rateLimiter.getContext().packageName + "/" + FILE_FEEDBACK_CRASH
            config.appId = "YOUR_APP_ID"
            config.logDir = logDir
            config.filePrefix = "logs_"
            config.fileSuffix = ".xlog"
            val file = File(logDir)
            // mkdirs runs only when the log directory is missing. Its result is only logged, so
            // the config is returned even if creation failed.
            if (!file.exists()) {
                val mkdirOk = file.mkdirs()
                AppBootstrap.log.logRaw(4, "FeedbackManager mkdirs path=$logDir result=$mkdirOk existsAfter=${file.exists()} canWrite=${file.parentFile?.canWrite()}")
            }
            f1_2.v("FeedbackManager init logDirectory: ", logDir, AppBootstrap.log, 4)
            return config
        }

        /**
         * Deletes the text around a collapsed selection, widened to cover every
         * [EmojiSpan] it touches. Returns false when nothing was deleted.
         */
        fun handleDeleteSurroundingText(
            connection: BatchEditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // Negative lengths, a null editable, or a missing or non-collapsed selection all fall
            // through to false without touching the text.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                if (start != -1 && end != -1 && start == end) {
                    // In code-point mode the lengths count whole characters, so a surrogate pair
                    // counts as one.
                    if (inCodePoints) {
                        // Walk back over whole code points; -1 on a broken surrogate pair.
                        var remaining = Math.max(beforeLength, 0)
                        var length = editable.length
                        var newStart = -1
                        // For "a😀" with the caret at 3 and beforeLength 1: index 2 is a low
                        // surrogate, which sets waitingHigh. Index 1 is the high surrogate, so
                        // remaining reaches 0 and newStart becomes 1, taking in the whole emoji.
                        if (start >= 0 && length >= start && remaining >= 0) {
                            var index = start
                            var waitingHigh = false
                            while (true) {
                                if (remaining == 0) {
                                    newStart = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    // Reaching the start of the text ends the walk there, even
                                    // with fewer code points than requested, unless half a pair is
                                    // pending.
                                    newStart = if (waitingHigh) -1 else 0
                                    break
                                }
                                val ch = editable[index]
                                if (waitingHigh) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remaining--
                                    waitingHigh = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(ch)) {
                                    // A high surrogate with no low one after it stops the walk
                                    // with newStart still -1.
                                    break
                                } else {
                                    waitingHigh = true
                                }
                            }
                        }
                        start = newStart

                        // Walk forward over whole code points; -1 on a broken surrogate pair.
                        remaining = Math.max(afterLength, 0)
                        length = editable.length
                        var newEnd = -1
                        // For "😀b" with the caret at 0 and afterLength 1: index 0 is high, so
                        // waitingLow is set and index moves to 1. Index 1 is low, so remaining
                        // reaches 0 and newEnd becomes 2.
                        if (end >= 0 && length >= end && remaining >= 0) {
                            var index = end
                            var waitingLow = false
                            while (true) {
                                if (remaining == 0) {
                                    newEnd = index
                                    break
                                }
                                if (index >= length) {
                                    newEnd = if (waitingLow) -1 else length
                                    break
                                }
                                val ch = editable[index]
                                if (waitingLow) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remaining--
                                    index++
                                    waitingLow = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                    index++
                                } else if (Character.isLowSurrogate(ch)) {
                                    // A low surrogate with no high one before it stops the walk
                                    // with newEnd still -1.
                                    break
                                } else {
                                    index++
                                    waitingLow = true
                                }
                            }
                        }
                        end = newEnd
                        // A broken pair in either direction cancels the whole deletion.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // In UTF-16 mode the range is only clamped to the text. A start of 5 with
                        // beforeLength 10 gives 0, and end is capped at the length even if that
                        // splits a pair.
                        start = Math.max(start - beforeLength, 0)
                        end = Math.min(end + afterLength, editable.length)
                    }
                    // getSpans returns every EmojiSpan overlapping the range, and the range grows
                    // to cover each one whole, so a marker is never cut in half. With no marker in
                    // range nothing is deleted, even if the range is non-empty.
                    val spans = editable.getSpans(start, end, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val from = Math.max(start, 0)
                        val to = Math.min(end, editable.length)
                        // The delete is wrapped in one batch edit on connection, so it is grouped
                        // as a single change.
                        connection.beginBatchEdit()
                        editable.delete(from, to)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        @Throws(IOException::class)
        fun readStream(input: BufferedInputStream): String {
            // Uses the platform default charset and reads through readLines with 8192. Closing the
            // reader in finally also closes input, even when reading throws.
            val reader = InputStreamReader(input)
            return try {
                readLines(reader, 8192)
            } finally {
                reader.close()
            }
        }

        /**
         * Packs the listed files, flat by file name, into a zip at dest, first creating dest's
         * parent directories and an empty file. When items is null the stream is closed and false
         * returned. Any IOException also gives false, and paths that do not exist are skipped.
         */
        fun zipFiles(dest: String, items: List<String>?): Boolean {
            val outStream: ZipOutputStream
            try {
                val out = File(dest)
                val absolutePath: String? = out.absolutePath
                if (absolutePath != null) {
                    val target = File(absolutePath)
                    if (!target.exists()) {
                        try {
                            val parent = target.parentFile
                            if (parent != null && (parent.exists() || parent.mkdirs())) {
                                target.createNewFile()
                            }
                        } catch (io: IOException) {
                            io.printStackTrace()
                        }
                    }
                }
                outStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(out)))
                if (items == null) {
                    outStream.close()
                    return false
                }
            } catch (t: IOException) {
                t.printStackTrace()
                return false
            }
            return try {
                outStream.use {
                    val added = mutableListOf<String>()
                    for (e in items) {
                        val f = File(e)
                        if (f.exists()) {
                            added.add(e)
                        }
                    }
                    // Entries use only f.name, so two files with the same name in different
                    // folders make a duplicate entry. ZipOutputStream rejects that with a
                    // ZipException, which is an IOException, so the method returns false. A
                    // directory in items also fails when FileInputStream opens it.
                    for (path in added) {
                        val f = File(path)
                        if (outStream is ZipOutputStream) it.putNextEntry(ZipEntry(f.name))
                        FileInputStream(f).use { fis ->
                            fis.copyTo(it, 20480)
                        }
                        it.flush()
                        if (outStream is ZipOutputStream) it.closeEntry()
                    }
                }
                true
            } catch (t: IOException) {
                t.printStackTrace()
                false
            }
        }

        /**
         * Maps an EventRecord onto the TABLE_LOST columns for replaceRecord. _id is put only when
         * timestamp is positive, so zero lets SQLite assign one, and _dt only when data is
         * non-null. Returns null if building throws.
         */
        fun toContentValues(record: EventRecord): ContentValues? {
            try {
                val cv = ContentValues()
                val timestamp = record.timestamp
                if (timestamp > 0) {
                    cv.put("_id", timestamp)
                }
                cv.put("_tp", record.type)
                cv.put("_pc", record.processName)
                cv.put("_th", record.detail)
                cv.put("_tm", record.size)
                val data = record.data
                if (data != null) {
                    cv.put("_dt", data)
                }
                return cv
            } catch (e: Throwable) {
                if (!s1_2.e(LogLevel.WARN, e)) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Reverses toContentValues, reading each column by name. Any failure while reading returns
         * null for the whole row, which queryLostRecords then deletes by _id.
         */
        fun fromCursor(cursor: Cursor): EventRecord? {
            try {
                val record = EventRecord()
                record.timestamp = cursor.getLong(cursor.getColumnIndex("_id"))
                record.type = cursor.getInt(cursor.getColumnIndex("_tp"))
                record.processName = cursor.getString(cursor.getColumnIndex("_pc"))
                record.detail = cursor.getString(cursor.getColumnIndex("_th"))
                record.size = cursor.getLong(cursor.getColumnIndex("_tm"))
                record.data = cursor.getBlob(cursor.getColumnIndex("_dt"))
                return record
            } catch (e: Throwable) {
                if (!s1_2.e(LogLevel.WARN, e)) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * 获取数据库实例。
         *
         * @return 数据库实例。
         */
        @Synchronized
        fun init(context: Context?, tables: List<String?>?): RecordDatabase? {
            // Creates the RecordDatabase and its DatabaseHelper only on the first call; later
            // calls return the same instance and ignore their context and tables. The helper, with
            // database name "bugly_db_" and version 29, goes into the shared helper field read by
            // every query method. requireNonNull throws before anything is stored if
            // BuglyContext.getInstance gives null.
            if (defaultInstance == null) {
                val database = RecordDatabase()
                Objects.requireNonNull(BuglyContext.getInstance(context))
                val dbHelper = DatabaseHelper(context, "bugly_db_", null, 29)
                dbHelper.context = context
                dbHelper.tableList = tables
                helper = dbHelper
                defaultInstance = database
            }
            return defaultInstance
        }

        /**
         * Fills the OS keys. ui_vrsn is looked up once and then cached in DeviceInfo.uiVersion.
         */
        fun putSystemInfo(out: HashMap<String?, Any?>) {
            out["os"] = "1"
            out["os_vrsn"] = "Android " + Build.VERSION.RELEASE
            if (DeviceInfo.uiVersion == null) {
                val candidates = ArrayList<KeyValue>()
                candidates.add(KeyValue("MIUI", "ro.miui.ui.version.name"))
                candidates.add(KeyValue("EMUI", "ro.build.version.emui"))
                candidates.add(KeyValue(null, "ro.build.display.id"))
                // First non-empty system property wins, prefixed with its label.
                var version: String? = ""
                // Each property is read by reflection on android.os.SystemProperties.get(key,
                // default) with a null default, and a failure counts as empty. A MIUI value "V12"
                // is stored as "MIUI V12", while ro.build.display.id has no label and is stored
                // bare.
                for (candidate in candidates) {
                    val label = candidate.key
                    val property = candidate.value
                    var value: String?
                    try {
                        val clazz = Class.forName("android.os.SystemProperties")
                        value = clazz.getMethod("get", String::class.java, String::class.java)
                            .invoke(clazz, property, null) as String?
                    } catch (e: Exception) {
                        y3_2.p("SystemUtils", "getSystemProperty $e")
                        value = null
                    }
                    if (TextUtils.isEmpty(value)) {
                        value = null
                    } else if (!TextUtils.isEmpty(label)) {
                        value = "$label $value"
                    }
                    if (!TextUtils.isEmpty(value)) {
                        version = value
                        break
                    }
                }
                // version starts as "", so when every property is empty, "" is cached. Being
                // non-null, it stops the lookup from ever running again.
                DeviceInfo.uiVersion = version
            }
            out["ui_vrsn"] = DeviceInfo.uiVersion
        }

        fun putUserInfo(out: HashMap<String?, Any?>) {
            // Copies the session fields from SessionManager.instance. app_vr falls back to "" and
            // app_bld to -1 when ReportUtils.packageInfo2 is null.
            val sessionManager = SessionManager.instance
            out["usid"] = sessionManager.userId
            out["us_stmp"] = sessionManager.startStamp
            out["ussn"] = sessionManager.sessionSn
            out["coldstart"] = if (sessionManager.isColdStart) "1" else "0"
            val info = ReportUtils.packageInfo2
            out["app_vr"] = if (info != null) info.versionName else ""
            out["app_bld"] = ReportUtils.packageInfo2?.versionCode ?: -1
            // The appin_ keys are added only when labelSource is non-null, and two of them are set
            // to null.
            if (ApkInstaller.instance.labelSource != null) {
                out["appin_type"] = 0.toString()
                out["appin_callfrom"] = null
                out["appin_callschema"] = null
                out["appin_iscold"] = "0"
            }
        }

        fun putDebugInfo(out: HashMap<String?, Any?>, context: Any?) {
            // Adds the dt_ keys only when the config reports enabled. dt_uid is the hashCode of
            // context when it is a View, and -1 otherwise.
            val config = DebugConfigHolder.instance
            if (config.isEnabled) {
                out["dt_uid"] = if (context is View) context.hashCode() else -1
                out["dt_appid"] = config.appId
                out["dt_debugid"] = config.debugId
            }
        }

        /**
         * Builds the TABLE_SAVE row for insertRecord: path goes into _tp and size into _tm. _id
         * and _dt are added under the same rules as in toContentValues. Returns null when
         * Codec.isEmpty(record.path) is true or building throws.
         */
        fun toContentValuesNoKey(record: EventRecord): ContentValues? {
            if (!Codec.isEmpty(record.path)) {
                try {
                    val cv = ContentValues()
                    val timestamp = record.timestamp
                    if (timestamp > 0) {
                        cv.put("_id", timestamp)
                    }
                    cv.put("_tp", record.path)
                    cv.put("_tm", record.size)
                    val data = record.data
                    if (data != null) {
                        cv.put("_dt", data)
                    }
                    return cv
                } catch (e: Throwable) {
                    if (!s1_2.e(LogLevel.WARN, e)) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

    }
}
