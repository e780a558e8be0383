package com.dallevex.mtp.feedback.protocol.func;

import java.util.List;

import listener.FeedbackListener;

/**
 * The log upload for a feedback entry the server asked about (QueryIsNeedUploadLog): first the
 * range query (UploadLogRangeCallback, GetUploadLogRange for fbId); unless the server answers
 * status 1 (nothing wanted), HostState hands the window to the program's log uploader
 * (LogUploadFunc: the same upload under its other name, with the same arguments). Its outcome
 * goes to flagSupplier.
 */
public final class UploadLogTask {
    public final String fbId;
    public final LogUploadFunc upload;
    /** Hears the outcome (on the main thread); null for none. */
    public FeedbackListener flagSupplier;
    /** The server's range answer (GetUploadLogRange), set before HostState runs. */
    public volatile List<String> range;

    public UploadLogTask(String fbId, String syslogPath, long logBeginTime, long logEndTime, long maxFileSize) {
        this.fbId = fbId;
        this.upload = new LogUploadFunc(fbId, syslogPath, logBeginTime, logEndTime, maxFileSize);
    }

    /** Starts the range query; the upload follows from its answer. */
    public void start() {
        new UploadLogRangeCallback(this, fbId).execute();
    }
}
