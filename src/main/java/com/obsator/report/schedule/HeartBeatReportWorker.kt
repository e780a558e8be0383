/*
 * Sends an acc_heart_beat event each time it runs, then enqueues a new one-time request for this
 * same class after HeartBeatConfig.delay, so runs chain themselves indefinitely.
 */
package com.obsator.report.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import config.HeartBeatConfig
import app.log.VerificationLogger
import app.report.ObsaTorReporter as EventReporter

/**
 * Reports a heart beat event and schedules the next run.
 */
class HeartBeatReportWorker(
    context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {
    val heartBeatLogger = VerificationLogger("HeartBeatReportLog")

    override suspend fun doWork(): Result {
        heartBeatLogger.log(3, "doWork, report heart beat.")
        // Both maps are empty, so the event carries no extra fields.
        EventReporter.reportEvent("acc_heart_beat", LinkedHashMap(), LinkedHashMap())
        // If reporting throws, this step is never reached and the chain stops.
        val request = OneTimeWorkRequest.Builder(HeartBeatReportWorker::class.java)
            .setInitialDelay(HeartBeatConfig.delay)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
        heartBeatLogger.log(3, "doWork, commit again.")
        // Success is returned once the next run is queued, without checking the report's outcome.
        return Result.success()
    }
}
