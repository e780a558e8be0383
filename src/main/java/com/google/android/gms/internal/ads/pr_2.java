package com.google.android.gms.internal.ads;

import android.util.Log;

import com.dallevex.mtp.hyns.NSFunction;

/**
 * The stat state of one NS request (the NS transporter's createRequest puts it into the
 * EventNotifyManager of kind 12 that listens to the call): b the start time in ms (onStart), c
 * the timing holder of the progress stamps, d and e_3 the ICMP and TCP results of the network
 * detection at the start (null while unknown), f_3 the detection's summary. The booster's
 * admission gate (also named pr_2 by some callers) is app.booster2.VIPBoostAdmissionGate.
 */
public final class pr_2 {
    public long b;
    public Object c;
    public Boolean d;
    public Boolean e_3;
    public String f_3;

    /**
     * Records the outcome of the request (EventNotifyManager onSuccess/onError): its channel type,
     * error category (0 on success), result code, time taken and the suspended time inside it,
     * with the detection results taken at the start. No stat reporter of the NS layer stands in
     * the tree, so the stat goes to the log.
     */
    public void k(NSFunction<?> function, int channelType, int category, int code, int elapsedMs, long suspendedMs) {
        Log.i("NetService", "request stat " + function + " channel=" + channelType + " category=" + category
                + " code=" + code + " elapsed=" + elapsedMs + " suspended=" + suspendedMs
                + " icmp=" + d + " tcp=" + e_3 + " detect=" + f_3);
    }

    /** Records the step timings that the timing holder (c) collected (EventNotifyManager onProgress/onError). */
    public void g(NSFunction<?> function) {
        Log.i("NetService", "request timing " + function + " start=" + b + " steps=" + c);
    }
}
