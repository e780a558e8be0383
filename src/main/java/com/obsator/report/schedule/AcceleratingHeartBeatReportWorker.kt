/*
 * Worker that only logs and reports success, so a request for it completes immediately and never
 * retries.
 */
package com.obsator.report.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.log.VerificationLogger

class AcceleratingHeartBeatReportWorker(
    context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {

    val acceleratingHeartBeatLogger = VerificationLogger("AcceleratingHeartBeatReportLog")

    override suspend fun doWork(): Result {
        acceleratingHeartBeatLogger.log(3, "doWork, accelerating is close.")
        // Unlike HeartBeatReportWorker, no follow-up request is enqueued, so this work does not
        // repeat.
        return Result.success()
    }
}
