package com.google.android.gms.internal.ads;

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
}
