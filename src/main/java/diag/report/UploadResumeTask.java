/*
 * Performs the upload manager's background work, chosen by type. Type 0 reloads persisted upload
 * tasks, reports how many were loaded and dropped, and registers the loaded ones as pending. When
 * a network is available it also counts a retry on each task and passes it to the rate-limit
 * check. Any other type records a failed outcome on the manager's rate limiter.
 */
package diag.report;

import android.util.Log;

import com.bumptech.glide.e_2;
import com.bumptech.glide.h_2;
import com.tencent.tddiag.protocol.LoggerAdapter;
import com.tencent.tddiag.upload.UploadTask;

import kotlin.Pair;
import collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import xo.RoundingUtil;
import fn.JsonUtils;

import java.util.ArrayList;

public final class UploadResumeTask implements Runnable {

    public final UploadManager uploadManager;

    public final int type;

    public UploadResumeTask(UploadManager uploadManager, int type) {
        this.type = type;
        this.uploadManager = uploadManager;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:

                try {
                    UploadManager uploadManager2 = uploadManager;
                    // Loaded tasks and the keys of dropped ones come back together from the
                    // manager's context and settings.
                    LoadTasksResult result = RoundingUtil.loadTasks(uploadManager2.context, uploadManager2.settings);
                    ArrayList<UploadTask> list = result.tasks;

                    ArrayList<String> dropped = result.droppedKeys;


                    {
                        {
                            String msg = "loaded task loaded=" + list.size() + " dropped=" + dropped.size();
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            LoggerAdapter logger = DiagCore.loggerAdapter;
                            if (logger != null) {
                                logger.printDiagnoseLog("tddiag.upMgr", msg, null);
                            } else {
                                Log.i("tddiag.upMgr", msg);
                            }
                        }
                        // Example: 3 loaded and 2 dropped report event 0x211 with the 2 keys and
                        // extra1 1, then 0x210 with extra1 5; with 0 and 0 neither event is sent.
                        if (!dropped.isEmpty()) {


                    DiagReporter.report(0x211, MapUtils.merge(new Pair("task_id", dropped), new Pair("extra1", Integer.valueOf((int) 1))));

                    }
                        int taskCount = list.size() + dropped.size();
                    if (taskCount > 0) {

                            DiagReporter.report(0x210, MapUtils.of(new Pair("extra1", Integer.valueOf((int) taskCount))));

                    }
                        if (!list.isEmpty()) {
                        // Every loaded task is registered as pending before the network check, so
                        // it stays tracked even when the resume is skipped.
                        for (UploadTask uploadTask : list) {
                            String taskKey = uploadTask.taskKey;
                            // A loaded task without a key throws NullPointerException, which the
                            // outer catch handles.
                            if (taskKey == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            uploadManager.pendingTasks.put(taskKey, uploadTask);
                        }
                        if (!JsonUtils.isNetworkAvailable(uploadManager.context)) {
                            {
                                LoggerAdapter logger = DiagCore.loggerAdapter;
                                if (logger != null) {
                                    logger.printDiagnoseLog("tddiag.upMgr", "skip resume due to no network", null);
                                } else {
                                    Log.i("tddiag.upMgr", "skip resume due to no network");
                                }
                                return;
                            }
                        }
                        // retryCount is raised and saved with flag false before each task reaches
                        // checkRateLimit, so the stored count already includes this resume.
                        for (UploadTask uploadTask : list) {
                            uploadTask.retryCount++;
                            RoundingUtil.saveTask(uploadTask, uploadManager.context, false);
                            UploadManager.checkRateLimit(uploadManager, uploadTask);
                        }
                    }
                    }
                } catch (Throwable bd) {


                    // When e_2.a is Boolean.FALSE the error is only printed; any other value,
                    // including null, rethrows it from this runnable.
                    if (Intrinsics.areEqual(e_2.a, Boolean.FALSE)) {
                        bd.printStackTrace();
                    } else {
                        throw bd;
                    }

                }
            break;
            default: {
                // The limiter is created on first getValue, so this may construct it before
                // recording the failed outcome.
                try {
                    ((FuseLimiter) uploadManager.rateLimiter.getValue()).recordOutcome(false);
                } catch (Throwable bd) {
                    if (Intrinsics.areEqual(e_2.a, Boolean.FALSE)) {
                        bd.printStackTrace();
                    } else {
                        throw bd;
                    }
                }
            }
        }
    }
}
