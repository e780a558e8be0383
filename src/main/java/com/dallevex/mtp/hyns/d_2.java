package com.dallevex.mtp.hyns;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * MtpMarsTransporter's response dispatcher: c is its pool of "MTPMars-DispatcherThread" threads,
 * built on first use (TaggedHolder kind 7, under this class's lock) and running each long-link
 * answer's DispatchTask.
 */
public final class d_2 {
    public ThreadPoolExecutor c;
    /** The player holder a deferred output-change event reads (app.diag.DeferredRunnable kind 1). */
    public Object d;
}
