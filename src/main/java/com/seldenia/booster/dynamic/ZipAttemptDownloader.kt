/*
 * Handles the callbacks for a single URL attempt of the setup ZIP download, one instance per URL
 * in attemptUrls. On success it raises progress to 100, reports and tracks the success, then
 * starts unzipping through the owning SetupLoader. On failure it reports and tracks the attempt.
 * If URLs remain, it schedules the next index on the IO executor. Only after the last URL does it
 * reset the loader status, finish the download and report the final failure. Progress and byte
 * activity are written back into the shared SetupLoader state, and the elapsed time comes from the
 * shared startTime reference.
 */
package com.seldenia.booster.dynamic

import android.os.SystemClock
import android.util.Log
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.DownloadCallback
import booster.request.ReportDispatcher

internal class ZipAttemptDownloader(
    private val outer: SetupLoader,
    private val sessionId: String,
    private val attemptUrl: String,
    private val attemptIndex: Int,
    private val attemptUrls: List<String>,
    private val startTime: kotlin.jvm.internal.Ref.LongRef,
    private val isRetry: Boolean,
    private val source: String,
) : DownloadCallback {

    override fun onSuccess() {
        // This only ever raises downloadProgress, so a value the progress callbacks already set is
        // never lowered.
        if (outer.downloadProgress < 100) {
            outer.downloadProgress = 100
        }
        HuHuSolteZo.notifyAccStep(
            912,
            "Setup ZIP download succeeded",
            outer.resolveAccelerationSessionId(sessionId)
        )
        val msg = "download zip success, attempt=${attemptIndex + 1}/${attemptUrls.size}"
        ReportDispatcher.trackEvent(
            "huhubooster.init_dl_zip_success",
            mapOf(
                "booster_msg" to msg,
                "booster_cost_time" to SystemClock.elapsedRealtime() - startTime.element,
                "booster_setup_version" to outer.mGlobalVersion,
                "booster_download_url" to attemptUrl
            )
        )

        // Unzipping starts only after the success step and tracking event have been sent.
        outer.unzipFiles(outer.resolveAccelerationSessionId(sessionId))
    }

    override fun onFailure(e: Exception) {
        val isLast = (attemptIndex == attemptUrls.lastIndex)
        // The branches are checked in order, so a first attempt is labelled "first" even when it
        // is also the last. For example, with 3 URLs and isRetry true, index 2 gives "final",
        // index 1 gives "fallback", and the message reads attempt=3/3 or attempt=2/3.
        val phase = when {
            !isRetry -> "first"
            isLast -> "final"
            else -> "fallback"
        }
        val msg = "download zip $phase failed, attempt=${attemptIndex + 1}/${attemptUrls.size}, e: $e"
        HuHuSolteZo.notifyAccStep(
            913,
            msg,
            outer.resolveAccelerationSessionId(sessionId)
        )
        ReportDispatcher.trackEvent(
            "huhubooster.init_dl_zip_fail",
            mapOf(
                "booster_msg" to msg,
                "booster_cost_time" to SystemClock.elapsedRealtime() - startTime.element,
                "booster_setup_version" to outer.mGlobalVersion,
                "booster_download_url" to attemptUrl
            )
        )

        // Try the next URL in the list before giving up.
        if (attemptIndex + 1 < attemptUrls.size) {
            // The next attempt runs on the IO executor rather than inside this callback, and the
            // early return keeps the status untouched while URLs remain.
            val nextIndex = attemptIndex + 1
            BoosterExecutors.ioExecutor.execute {
                retryDownloadAttempt(
                    outer,
                    source,
                    attemptUrls,
                    nextIndex,
                    sessionId
                )
            }
            return
        }

        // Reaching here means every URL has failed. The status is reset and the download is
        // finished before step 915 and the download-failure notification are sent.
        outer.setStatus(0)
        outer.finishZipDownload()
        val finalMsg = "downloadZip failed finally!"
        logInfo(finalMsg)
        HuHuSolteZo.notifyAccStep(
            915,
            "Setup ZIP download failed after ${attemptUrls.size} attempts: ${e.message ?: e.javaClass.simpleName}",
            outer.resolveAccelerationSessionId(sessionId)
        )
        outer.notifyDownloadFailed(e, outer.resolveAccelerationSessionId(sessionId))
    }

    /**
     * Cancellation resets the status and finishes the download like a final failure, but reports
     * nothing.
     */
    fun onCanceled() {
        outer.setStatus(0)
        outer.finishZipDownload()
    }

    override fun onProgress(progress: Int) {
        // Negative values are dropped. Other values are clamped to 0..100 and merged with max, so
        // progress never moves backwards. For example, with a stored 60, an update of 140 becomes
        // 100, and an update of 40 leaves 60.
        if (progress < 0) return
        synchronized(outer) {
            outer.downloadProgress = maxOf(outer.downloadProgress, progress.coerceIn(0, 100))
        }
        outer.notifyProgress(outer.resolveAccelerationSessionId(sessionId))
    }

    override fun onActivity(downloadedBytes: Long, totalBytes: Long) {
        val activitySessionId = outer.resolveAccelerationSessionId(sessionId)
        // Byte counts are recorded per URL and attempt index before the activity notification is
        // sent.
        outer.updateDownloadBytes(
            attemptUrl,
            attemptIndex,
            activitySessionId,
            downloadedBytes,
            totalBytes
        )
        HuHuSolteZo.notifyAccActivity("setup_zip_download", activitySessionId)
    }

    companion object {
        internal fun retryDownloadAttempt(
            outer: SetupLoader,
            source: String,
            urls: List<String>,
            attemptIndex: Int,
            sessionId: String,
        ) {
            // The session id is resolved again on the executor thread before the attempt at the
            // new index is started.
            outer.downloadZipAttempt(
                source,
                urls,
                attemptIndex,
                outer.resolveAccelerationSessionId(sessionId)
            )
        }

        // Forwards to the log listener, then to the custom logger or, without one, to logcat.
        private fun logInfo(msg: String) {
            // Level 4 is Android's Log.INFO priority. The listener sees every message, and logcat
            // is used only without a custom logger.
            BoosterGlobals.logListener?.invoke(4, "HuHuSolteZo", msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("HuHuSolteZo", msg)
            } else {
                Log.i("HuHuSolteZo", msg)
            }
        }
    }
}
