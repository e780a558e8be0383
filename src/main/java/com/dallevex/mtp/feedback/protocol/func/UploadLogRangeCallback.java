/*
 * Links a GetUploadLogRange request to its UploadLogTask. On success it stores the returned range
 * on the task and hands further work to the hub executor. On a status of 1, or on an error, it
 * logs and posts a message through MainThreadPoster using the task's flagSupplier.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;

import java.util.Locale;

import app.info.FeedbackHub;
import app.info.MainThreadPoster;
import app.shared2.SharedResources;
import tracker.BaseTracker;

class UploadLogRangeCallback extends GetUploadLogRange {
    final UploadLogTask outer;

    public UploadLogRangeCallback(UploadLogTask outer, String fbId) {
        super(fbId);
        this.outer = outer;
    }

    @Override
    public void onError(DataException error, BaseTracker baseTracker) {
        super.onError(error, baseTracker);
        SharedResources.configStore.info("UploadLogTask", "GetUploadLogRange error msg=" + error.toString());
        String log = "GetUploadLogRange error msg=" + error.toString();
        // Each failure is posted twice: once as a plain message and once with code 20002.
        MainThreadPoster.postMessage(outer.flagSupplier, log);
        MainThreadPoster.postWithLevel(outer.flagSupplier, 20002, log);
    }

    @Override
    public void onResponse(final LogUploadRangeRsp response, boolean isFromCache) {
        SharedResources.configStore.info("UploadLogTask", String.format(Locale.ENGLISH, "GetUploadLogRange sucess fbId %s, slogUploadRangeRsp : %s", outer.fbId, response));
        if (response.getStatus() != 1) {
            // The range is written to the task before HostState is queued, so it is already in
            // place when the queued work runs.
            outer.range = response.getRange();
            FeedbackHub.INSTANCE.executor.execute(new HostState(this));
        } else {
            String log = String.format(Locale.ENGLISH, "GetUploadLogRange sucess fbId %s, slogUploadRangeRsp : %s", outer.fbId, response);
            MainThreadPoster.postMessage(outer.flagSupplier, log);
            // For status 1 the same text is posted with code 10003; no range is stored and nothing
            // is queued.
            MainThreadPoster.postWithLevel(outer.flagSupplier, 10003, log);
        }
    }
}
