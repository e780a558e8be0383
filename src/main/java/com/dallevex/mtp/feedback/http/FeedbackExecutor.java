/*
 * Transport tracker that hands every request to a VolleyExecutor. canHandle asks the delegate, and
 * execute wraps the caller's callback in a new TimeGate before passing the request on.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.hyns.volley.VolleyExecutor;

import callback.ExecuteCallback;
import monitor.base.AbstractTracker;
import timing.TimeGate;
import transport.HttpTask;
import transport.Task;

public final class FeedbackExecutor extends AbstractTracker {

    public final VolleyExecutor volleyExecutor;

    public FeedbackExecutor(VolleyExecutor volleyExecutor,boolean booblean) {
        this.volleyExecutor = volleyExecutor;
    }

    @Override
    public final boolean canHandle(HttpTask request){
        return this.volleyExecutor.canHandle(request);
    }

    @Override
    public final void execute(Task job, ExecuteCallback callback) {
        // The job is cast to HttpTask, so a Task of any other type fails here with a
        // ClassCastException.
        HttpTask request = (HttpTask) job;
        TimeGate timeGate = new TimeGate();
        System.currentTimeMillis();
        timeGate.callback = callback;

        if(request != null){
            request.getUrl();
            if(request instanceof FeedbackRequestBase){
                FeedbackRequestBase feedbackRequest = (FeedbackRequestBase) request;
            }
        }
        this.volleyExecutor.execute(request, timeGate);
    }

    @Override
    public final String toString() {
        return this.volleyExecutor.toString();
    }
}
