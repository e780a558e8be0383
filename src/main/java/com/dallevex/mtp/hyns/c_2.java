package com.dallevex.mtp.hyns;

/**
 * Holds the one MtpMarsTransporter response dispatcher (d_2). An instance is a thread factory
 * of the kind given: kind 5 makes the HTTP DNS pool's threads (app.network.DnsExecutor), as the
 * default factory makes them.
 */
public final class c_2 implements java.util.concurrent.ThreadFactory {
    public static final d_2 a = new d_2();

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return java.util.concurrent.Executors.defaultThreadFactory().newThread(runnable);
    }
}
