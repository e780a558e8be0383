/*
 * Runs one of two jobs for a MetricReporter and then reschedules itself through TaskExecutor. With
 * a nonzero mode it prunes the metric_data table and reads a batch of pending rows. It decodes
 * them into MetricDetail objects, posts them as one MetricDetailSet, records the outcome on the
 * rows and in reporter.failCount, and schedules reporter.sendTask again. With mode 0 it serializes
 * the reporter's pendingDetails into DataKey rows, adds them to the reporter's staged and sent
 * lists, inserts them into the store and schedules reporter.collectTask one second later.
 */
package app.task3

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.a_2
import androidx.appcompat.widget.g4_2
import app.jce.ByteBufferReader
import app.jce.JceOutputStream
import app.monitor.MonitorReportStore
import app.monitor.TaskExecutor
import app.request.RequestPacket2
import app.storage.DataKey
import com.google.android.gms.internal.measurement.e5_2
import com.zaldetro.monitor.jce.MetricDetail
import com.zaldetro.monitor.jce.MetricDetailSet
import com.seldenia.booster.HuHuSolteZo
import java.util.UUID

class MetricSendTask(val reporter: MetricReporter, val mode: Int) : Runnable {

    override fun run() {
        // Any nonzero mode takes the send path and returns early; only mode 0 reaches the collect
        // path below.
        if (mode != 0) {
            val metricStore = reporter.store
            // Locking on the store keeps this delete from interleaving with other code that
            // synchronizes on the same store object.
            synchronized(metricStore) {
                // Drop rows older than 15 days or than the last successful send, and rows already sent three times
                val expireTime = System.currentTimeMillis() - 1296000000L
                val lastSuccessSend = MonitorReportStore.instanceFor(metricStore.appContext)
                    .mPref.getLong("SP_KEY_LAST_SEND_SUCCESS_TIME", 0L)
                // Rows created before the last successful send are outside the pending query's
                // window (createTime after the last success), so the later cutoff drops them too.
                val safeTimestamp = maxOf(expireTime, lastSuccessSend)
                try {
                    val database = metricStore.helper.writableDatabase
                    database.beginTransaction()
                    try {
                        database.execSQL(
                            "DELETE FROM metric_data WHERE createTime<? OR sendCount>=?",
                            arrayOf(safeTimestamp, 3)
                        )
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            reporter.store.trimDatabase()

            val pendingList = reporter.store.queryPending(MetricReporter.BATCH_SIZE, MetricReporter.QUERY_WINDOW_MILLIS)
            // When nothing is pending or failCount has reached 15, sendTask is not posted again
            // from here, so the send loop stops until something else schedules it.
            if (pendingList.size > 0 && reporter.failCount < 15) {
                val networkReady = try {
                    val connectivityManager = reporter.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val activeNetwork = connectivityManager?.activeNetworkInfo

                    // Either connected, or available while connecting, counts as ready; a missing
                    // ConnectivityManager, no active network or a thrown exception all count as
                    // not ready.
                    activeNetwork != null && (activeNetwork.isConnected || activeNetwork.isAvailable && activeNetwork.isConnectedOrConnecting)
                } catch (ex: Exception) {
                    false
                }

                if (networkReady) {
                    val store = reporter.store
                    val config = reporter.config
                    var success = false
                    if (pendingList.size > 0) {
                        val detailList = ArrayList<MetricDetail>()
                        // ids keeps the positions of pendingList, so entries for null rows or rows
                        // already sent three times stay null when the array is passed to markSent
                        // or markFailed.
                        val ids = arrayOfNulls<Any>(pendingList.size)
                        for ((index, item) in pendingList.withIndex()) {
                            if (item != null && item.sendCount < 3) {
                                val reader = ByteBufferReader(item.data, 0)
                                val detail = MetricDetail()
                                detail.readFrom(reader)
                                detailList.add(detail)
                                ids[index] = item.name
                            }
                        }
                        val detailSet = MetricDetailSet()
                        detailSet.details = detailList
                        a_2.c("2", detailList)
                        detailSet.clientId = HuHuSolteZo.getClientId()
                        detailSet.productName = "hybooster"
                        val request = g4_2(0)
                        val packet = request.h as RequestPacket2
                        packet.servantName = "metric"
                        packet.funcName = "reportDetailV2"
                        request.j("tReq", detailSet)
                        val body = request.h()
                        // Any non-null result counts as success, and null marks the whole batch
                        // failed.
                        if (e5_2.v(config.endpoint, body, reporter.transport) != null) {
                            store.markSent(ids)
                            val reportStore = MonitorReportStore.instanceFor(config.context)
                            val now = System.currentTimeMillis()
                            val editor = reportStore.mPref.edit()
                            // This time also becomes the lower bound of the next prune, so rows
                            // created before this send are deleted on the next run.
                            editor.putLong("SP_KEY_LAST_SEND_SUCCESS_TIME", now)
                            editor.apply()
                            success = true
                        } else {
                            store.markFailed(ids)
                        }
                    }
                    // Success resets the count so the next delay falls back to the base value;
                    // each failure, including having no network, makes it longer.
                    if (success) {
                        reporter.failCount = 0
                    } else {
                        reporter.failCount++
                    }
                } else {
                    reporter.failCount++
                }

                // The delay grows linearly with failures: with failCount at 2 it is three times
                // retryDelayMillis.
                val nextRetryDelay = reporter.retryDelayMillis * (reporter.failCount + 1)
                TaskExecutor.postDelayed(reporter.sendTask, nextRetryDelay)
            }
            return
        }

        synchronized(this) {
            if (reporter.pendingDetails.size > 0) {
                val completedDetails = ArrayList<DataKey>()
                val batch = ArrayList(reporter.pendingDetails)
                reporter.stagedDetails.addAll(batch)
                for (detail in batch) {
                    val dataKey = DataKey()
                    val outputStream = JceOutputStream()
                    // The bytes come from JceOutputStream; the send path decodes stored rows with
                    // ByteBufferReader and MetricDetail.readFrom.
                    detail.writeTo(outputStream)
                    dataKey.data = outputStream.toByteArray()
                    // Each serialized detail gets a fresh random UUID name and the current time.
                    dataKey.name = UUID.randomUUID().toString()
                    dataKey.time = System.currentTimeMillis()
                    completedDetails.add(dataKey)
                }
                reporter.sentDetails.addAll(completedDetails)
                // Only this batch leaves pendingDetails; details added meanwhile wait for the next run.
                for (detail in batch) reporter.pendingDetails.remove(detail)
                reporter.store.insertMetrics(completedDetails)
            }
        }
        // Collection repeats every 1000 ms whether or not anything was pending.
        TaskExecutor.postDelayed(reporter.collectTask, 1000L)
    }
}
