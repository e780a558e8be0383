/*
 * Holds the suspended state of BannerWorker.fetchBanners between resumptions: the state label, the
 * worker, fields for locals saved across a suspension, and the last value it was resumed with.
 */
package app.async2;

import app.banner4.BannerWorker;
import app.banner5.BannerHolder;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends coroutine.ContinuationBase {
    public int label;
    public final BannerWorker worker;

    public String pendingKey;
    public app.banner5.BannerHolder pendingHolder;
    public BannerWorker pendingWorker;
    public Object result;

    public ResumeContinuation(BannerWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Flags the continuation as resumed for the suspend state machine
        label |= Integer.MIN_VALUE;
        // Re-enters fetchBanners with this continuation, whose label and saved fields are what the
        // call resumes from.
        return BannerWorker.fetchBanners(worker, null, this);
    }
}
