package com.google.android.gms.internal.ads;

import errors.ErrorInfo;

import transport.BaseTransporter;
import transport.ConsumerListener;

/**
 * A task whose role is chosen by kind; owner and target hold what that role works on. Kind 18 is
 * the NS transporter's no-network fast fail: the request's listener (target) hears the failure,
 * with the transporter (owner) that refused the request, as the dispatch runnable's start-fail
 * case does it. Kind 25 is the monitor SDK's report task: the metric detail (target) joins the
 * monitor core's (owner) queue of details to send.
 */
public final class iq0 implements Runnable {
    public final Object owner;
    public final Object target;
    public final boolean flag;
    public final int kind;

    public iq0(Object owner, Object target, boolean flag, int kind) {
        this.owner = owner;
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ConsumerListener listener = (ConsumerListener) target;
            // With a null listener, the failure is dropped.
            if (listener != null) {
                listener.onError(new ErrorInfo("fast fail because the request has no net!!!"), (BaseTransporter) owner);
            }
        } else if (kind == 25) {
            ((app.task3.MonitorCore) owner).report((com.zaldetro.monitor.jce.MetricDetail) target);
        }
    }
}
