/*
 * Background worker that sends an acc_heart_beat analytics event and then enqueues a new one-time
 * run of itself. This forms a repeating chain that lasts as long as each run reaches the enqueue
 * step. Once the request is enqueued, the run returns success.
 */
package com.obsator.report.schedule;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.log.Logger2;

import analytics.Reporter;

import java.util.LinkedHashMap;
import java.util.List;

import platform.Continuation;

import work.WorkOptions;

import kotlin.jvm.internal.Intrinsics;

public final class HeartBeatReportWorker extends CoroutineWorker {

    public final Logger2 logger;

    public HeartBeatReportWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        this.logger = new Logger2("HeartBeatReportLog");
    }

    @Override
    public final Object doWork(Continuation continuation) {
        this.logger.log(3, "doWork, report heart beat.");
        List commonKeys = Reporter.commonKeys;
        // The event carries two empty maps; if reportEvent throws, doWork ends before the next run
        // is enqueued and the chain stops.
        Reporter.reportEvent(new LinkedHashMap(), "acc_heart_beat", new LinkedHashMap());
        // Each run builds a new request for this same class, passing WorkOptions.HEART_BEAT to i
        // on the builder.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HeartBeatReportWorker.class).i(WorkOptions.HEART_BEAT).build();
        Context appContext = a;
        // The null check on a fails fast before WorkManagerImpl.getInstance would receive a null
        // context.
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(appContext);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueue(request);
        this.logger.log(3, "doWork, commit again.");
        return new ListenableWorker.Result.Success();
    }
}
