package com.dallevex.mtp.hyns;

/**
 * One run of a service method over a transporter. execute runs the method's call and reports the
 * outcome once to the callback: onStart, then onSuccess or onError. A cancelled function reports
 * nothing more.
 */
public class NSFunction<T> {
    public final ServiceMethod serviceMethod;
    public final NSCommand transporter;
    public ResponseListener callback;
    public CallSettings settings = CallSettings.DEFAULT;
    public volatile boolean cancelled;

    public NSFunction(ServiceMethod serviceMethod, NSCommand transporter) {
        this.serviceMethod = serviceMethod;
        this.transporter = transporter;
    }

    public void setCallback(ResponseListener callback) {
        this.callback = callback;
    }

    public void setSettings(CallSettings settings) {
        this.settings = settings;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public void execute() {
        ResponseListener listener = this.callback;
        if (this.cancelled) {
            return;
        }
        if (listener != null) {
            listener.onStart(this);
        }
        NSResponse response;
        try {
            response = this.serviceMethod.executeCall(new ProducerContext(this), this);
        } catch (NSException e) {
            if (!this.cancelled && listener != null) {
                listener.onError(this, e, this.transporter);
            }
            return;
        }
        if (!this.cancelled && listener != null) {
            listener.onSuccess(this, response, this.transporter);
        }
    }
}
