package com.dallevex.lorvavel.wrapper;

import com.tencent.tddiag.upload.UploadTask;

import diag.report.FuseLimiter;
import diag.report.UploadManager;
import xo.RoundingUtil;

/**
 * Ends a task that failed for good (run on the upload manager's serial executor): it leaves the
 * pending map and the task store. A failed transfer (code 1 or 4, the retryable upload failures,
 * now out of retries) counts on the upload fuse as the retry path does; packing failures and
 * refusals by the server do not.
 */
public final class m_2 implements Runnable {
    public final UploadManager manager;
    public final String taskKey;
    public final UploadTask task;
    public final int code;

    public m_2(UploadManager manager, String taskKey, UploadTask task, int code) {
        this.manager = manager;
        this.taskKey = taskKey;
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        manager.pendingTasks.remove(taskKey);
        RoundingUtil.delete(task, manager.context);
        if (code == 1 || code == 4) {
            ((FuseLimiter) manager.rateLimiter.getValue()).recordOutcome(false);
        }
    }
}
