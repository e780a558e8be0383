/*
 * Upload listener state for one feedback send: the activity, the compression start and end times,
 * and byte, time and status counters.
 */
package app.feedback;

import com.obsator.page.feedback.FeedbackActivity;

import upload.UploadListener;

public final class FeedbackSendCallback implements UploadListener {
    public long bytesSent;
    public long lastReportTime;
    public final FeedbackActivity activity;
    /**
     * Both times are System.currentTimeMillis values taken in FeedbackTask, so compressEnd minus
     * compressStart is the compression time in ms.
     */
    public final long compressStart;
    public final long compressEnd;
    public int statusCode;

    public FeedbackSendCallback(FeedbackActivity activity, long compressStart, long compressEnd) {
        this.activity = activity;
        this.compressStart = compressStart;
        this.compressEnd = compressEnd;
        statusCode = -1; // 初始状态码
    }
}
