package com.dallevex.mtp.hyns;

/**
 * Mutable result holder for synchronous execute() calls.
 * Used internally to pass the response/error back from the async callback.
 */
public final class CallResult {
    /**
     * Volatile so the thread waiting in execute sees values written on the callback thread.
     */
    public volatile Object error;
    public volatile Object response;
    /**
     * Holds the CountDownLatch that execute waits on.
     */
    public Object latch;
}
