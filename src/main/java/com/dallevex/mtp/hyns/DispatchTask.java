package com.dallevex.mtp.hyns;

import app.core2.TaggedHolder;

import com.google.android.gms.internal.ads.d3_2;

import errors.ErrorInfo;
import pipeline.SignalResponse;
import transport.BaseTransporter;
import transport.ConsumerListener;

/**
 * Kind 3: hands one long-link answer to its listener, on MtpMarsTransporter's dispatcher pool
 * (c_2.a). holder is the request's TaggedHolder (kind 7: primary the ConsumerListener, tertiary the
 * transporter); a status of error type 0 and code 0 is a result (the body), any other an error
 * naming both.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final TaggedHolder holder;
    public final d3_2 status;
    public final byte[] body;

    public DispatchTask(int kind, TaggedHolder holder, d3_2 status, byte[] body) {
        this.kind = kind;
        this.holder = holder;
        this.status = status;
        this.body = body;
    }

    @Override
    public void run() {
        ConsumerListener listener = (ConsumerListener) holder.primary;
        BaseTransporter transporter = (BaseTransporter) holder.tertiary;
        if (status.b == 0 && status.c == 0) {
            listener.onResult(new SignalResponse(body), transporter);
        } else {
            listener.onError(new ErrorInfo("lorvavel errType=" + status.b + ", errCode=" + status.c), transporter);
        }
    }
}
