package diag.report;

import com.tencent.tddiag.upload.UploadTask;

import xo.RoundingUtil;

/**
 * Ends an uploaded task on the manager's serial executor once the server heard of it: a task
 * whose finish was acknowledged (or whose listener was told the outcome) leaves the pending map and
 * the task store; the outcome goes on the upload fuse.
 */
public final class FinishTask implements Runnable {
    public final UploadManager manager;
    public final boolean success;
    public final UploadTask task;
    public final String taskKey;

    public FinishTask(UploadManager manager, boolean success, UploadTask task, String taskKey) {
        this.manager = manager;
        this.success = success;
        this.task = task;
        this.taskKey = taskKey;
    }

    @Override
    public final void run() {
        if (success || task.getListener() != null) {
            manager.pendingTasks.remove(taskKey);
            RoundingUtil.delete(task, manager.context);
        }
        ((FuseLimiter) manager.rateLimiter.getValue()).recordOutcome(success);
    }
}
