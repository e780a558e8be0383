/*
 * Runnable that stores a target object, a long argument and an integer kind, and on run picks one
 * of four calls. Kind 0 logs an oversized log-file total through the feedback activity's logger,
 * kind 1 updates a ReferrerClient, kind 2 records into a ReferrerRequest's tracker and clears its
 * pending task, and any other kind calls a LongCallback. The second constructor fixes kind to 3,
 * so its instances always take the default branch.
 */
package feedback;

import app.feedback.FeedbackSendCallback;
import app.referrer.AppComponents;
import app.referrer.ReferrerClient;
import app.referrer.ReferrerRequest;

import timing.LongCallback;

import upload.UploadCallback;

public final class DeferredCall implements Runnable {
    public final Object target;
    public final long arg;
    /**
     * Chooses the branch in run(); target must be of the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int kind;

    public DeferredCall(Object target, long arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // kind selects the target type and the call made with arg.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 needs a FeedbackSendCallback, not just any UploadCallback, because the
                // next line reaches its activity's logger.
                UploadCallback callback = (UploadCallback) target;
                ((FeedbackSendCallback) callback).activity.logger.log(4, "onLogFileSizeTooLarge: " + arg);
                break;
            case 1:
                ((ReferrerClient) target).update(arg);
                break;
            case 2:
                ReferrerRequest request = (ReferrerRequest) target;
                ((AppComponents) request.components).tracker().record(arg);
                // Cleared only after the record call, so the reference stays set if record throws.
                request.pendingTask = null;
                break;
            default:
                ((LongCallback) target).call(arg);
                break;
        }
    }

    /**
     * Always builds the LongCallback case; kind 3 has no case of its own and lands in default.
     */
    public DeferredCall(long arg, LongCallback target) {
        this.kind = 3;
        this.arg = arg;
        this.target = target;
    }
}
