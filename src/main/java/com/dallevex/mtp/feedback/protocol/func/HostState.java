package com.dallevex.mtp.feedback.protocol.func;

import app.shared2.SharedResources;

/**
 * The upload step of an UploadLogTask after its range query (UploadLogRangeCallback), run on the
 * feedback executor: logs the server's range and hands the task's window to the log uploader
 * (LogUploadFunc), whose outcome goes to the task's listener.
 */
final class HostState implements Runnable {
    final UploadLogRangeCallback callback;

    HostState(UploadLogRangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UploadLogTask task = callback.outer;
        SharedResources.configStore.info("UploadLogTask", "upload fbId " + task.fbId + ", range: " + task.range);
        task.upload.listener = task.flagSupplier;
        task.upload.upload();
    }
}
