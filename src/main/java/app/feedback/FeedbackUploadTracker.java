/*
 * Upload listener for the feedback screen. It holds the start time, session id, a size cap and a
 * weak reference to the activity, plus a main-looper Handler for posting work to the UI thread;
 * state begins at -1.
 */
package app.feedback;

import android.os.Handler;
import android.os.Looper;

import app.log.VerificationLogger;

import com.obsator.page.feedback.FeedbackActivity;

import java.lang.ref.WeakReference;

import upload.UploadListener;

public final class FeedbackUploadTracker implements UploadListener {
    public long lastUpdate;
    public long lastReport;
    public final Handler mainHandler;
    /**
     * The weak reference lets the activity be garbage-collected even while this listener is still
     * referenced.
     */
    public final WeakReference<FeedbackActivity> activityRef;
    public final long startTime;
    public final VerificationLogger logger;
    public final long maxProgressMb;
    public final long sessionId;

    public int state;


    public FeedbackUploadTracker(FeedbackActivity activity, long startTime, long sessionId, long maxProgressMb) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.maxProgressMb = maxProgressMb;
        this.activityRef = new WeakReference<>(activity);
        // Work posted through this handler runs on the UI thread, whichever thread reports upload
        // events.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.logger = new VerificationLogger("FeedbackUpload");

        this.state = -1;
    }
}
