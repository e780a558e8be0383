/*
 * WorkManager coroutine worker that does no reporting: each doWork call only logs that
 * accelerating is closed and returns success. Nothing is enqueued from here, so a run of this
 * worker never schedules another.
 */
package com.obsator.report.schedule;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.log.Logger2;

import platform.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AcceleratingHeartBeatReportWorker extends CoroutineWorker {

    public final Logger2 logger;

    public AcceleratingHeartBeatReportWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        this.logger = new Logger2("AcceleratingHeartBeatReportLog");
    }

    @Override
    public final Object doWork(Continuation continuation) {
        this.logger.log(3, "doWork, accelerating is close.");
        // A success result finishes this work request, so WorkManager makes no retry.
        return new ListenableWorker.Result.Success();
    }
}
