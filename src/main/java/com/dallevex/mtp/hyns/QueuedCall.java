package com.dallevex.mtp.hyns;

import android.os.Looper;

import app.core.TaggedWrapper;
import app.shared2.SharedResources;
import logging.AdQueue;
import media2.ServiceHolder;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * Internal implementation of an async network call backed by NSFunction instances.
 * Keeps a thread-safe queue of pending functions; supports cancel, clone, enqueue, and execute.
 *
 * <pre><code>
 * // Async enqueue
 * call.enqueue(new ResponseCallback() {
 *     public void onResponse2(NSResponse r) { ... }
 *     public void onFailure(NSException e) { ... }
 *     public void onCancelled() { ... }
 * });
 *
 * // Sync execute
 * NSResponse response = call.execute();
 *
 * // Cancel all pending
 * call.cancel();
 * </code></pre>
 */
public final class QueuedCall implements NSCall {

    public final ServiceMethod serviceMethod;
    public final NSCommand transporter;
    public final NSHttpProtocol protocol;
    /**
     * Holds the NSFunction from every enqueue on this call; cancel drains it.
     */
    public final ConcurrentLinkedQueue pendingCalls = new ConcurrentLinkedQueue();
    /**
     * Set by cancel; a new or cloned call starts uncancelled.
     */
    public volatile boolean canceled;

    public QueuedCall(ServiceMethod serviceMethod, NSCommand transporter, NSHttpProtocol protocol) {
        this.serviceMethod = serviceMethod;
        this.transporter = transporter;
        this.protocol = protocol;
    }

    @Override
    public final NSCall clone() {
        // The copy shares method, transporter and protocol but starts with no pending functions.
        return new QueuedCall(this.serviceMethod, this.transporter, this.protocol);
    }

    @Override
    public final void cancel() {
        this.canceled = true;
        // Cancelling runs over a copy, so the live queue is already empty before any function's
        // cancel runs.
        ConcurrentLinkedQueue snapshot = new ConcurrentLinkedQueue();
        Object polled;
        while ((polled = this.pendingCalls.poll()) != null) {
            snapshot.add(polled);
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            NSFunction function = (NSFunction) it.next();
            function.cancel();
        }
        snapshot.clear();
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final void enqueue(ResponseCallback callback, CallSettings settings) {
        // Each enqueue builds a new NSFunction, so one QueuedCall can have several in flight.
        NSFunction nsFunction = this.protocol.getFunction(this.serviceMethod, this.transporter);
        this.pendingCalls.add(nsFunction);
        TaggedWrapper listener = new TaggedWrapper(5, this, nsFunction, callback, false);
        // Callback and settings are set before execute so the function starts with both.
        nsFunction.setCallback(listener);
        nsFunction.setSettings(settings);
        nsFunction.execute();
    }

    @Override
    public final void enqueue(ResponseCallback callback) {
        enqueue(callback, CallSettings.DEFAULT);
    }

    @Override
    public final void enqueue() {
        // Passes no callback.
        enqueue(null, CallSettings.DEFAULT);
    }

    @Override
    public final NSResponse execute() throws NSException {
        return execute(CallSettings.DEFAULT);
    }

    @Override
    public final NSResponse execute(CallSettings settings) throws NSException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AdQueue logger = SharedResources.configStore;
        }

        CallResult callResult = new CallResult();
        CountDownLatch latch = new CountDownLatch(1);
        callResult.latch = latch;
        enqueue(new ServiceHolder(callResult, 6), settings);
        try {
            // Waits with no timeout. An interrupt ends the wait early and fails the call, with the
            // thread's interrupt flag set again.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new NSException(e);
        }
        // An error takes precedence over any response.
        if (callResult.error != null) {
            throw (NSException) callResult.error;
        }
        return (NSResponse) callResult.response;
    }
}
