package com.dallevex.mtp.hyns;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the network service's pools by kind; kind 4 is the detection dispatcher
 * (app.alvinia.DispatcherExecutor): "NSDT-DispatcherThread-" plus a counter from 1; kind 2 is
 * MtpMarsTransporter's response dispatcher (TaggedHolder kind 7): "MTPMars-DispatcherThread-".
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = kind == 4 ? "NSDT-DispatcherThread-"
                : kind == 2 ? "MTPMars-DispatcherThread-" : "NSPool" + kind + "-";
        return new Thread(runnable, prefix + threadCount.getAndIncrement());
    }
}
