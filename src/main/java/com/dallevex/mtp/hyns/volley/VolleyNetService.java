/*
 * Sends NS HTTP requests through one Volley request queue shared by every instance. The
 * constructor builds that queue the first time an application context exists. transport wraps each
 * request in a task that runs at once, or is posted to the main thread after two seconds when no
 * context is present yet. cancel works through the pending-request registry in VolleyRequest, so
 * only requests still in flight can be cancelled.
 */
package com.dallevex.mtp.hyns.volley;

import android.os.Handler;
import android.os.Looper;

import androidx.core.provider.o_2;
import androidx.work.impl.t_2;

import app.hook.HookDispatcher;

import com.dallevex.mtp.hyns.LinkListener;
import com.dallevex.mtp.hyns.LinkSessionBase;

import pipeline.Packet;
import netrequest.HttpRequest;

import network.ThreadHolder;

import common.ConfigHolder;

import com.android.volley.toolbox.HurlStack;

import transport.ConsumerListener;

import foundation.LogHolder;

import com.android.volley.RequestQueue;

public final class VolleyNetService extends LinkSessionBase {
    /**
     * Static, so it is created at most once and reused by every instance; it stays null while no
     * context exists.
     */
    public static RequestQueue requestQueue;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VolleyNetService() {
        // the queue is only created once a context is available
        if (requestQueue == null && LogHolder.contextHolder.getContext() != null) {
            requestQueue = t_2.r(LogHolder.contextHolder.getContext(), new HurlStack(),
                    new ConfigHolder(ThreadHolder.instance, 10));
        }
    }

    @Override
    public LinkListener getCallback() {
        return new HookDispatcher(6);
    }

    /** Takes the NS HTTP requests. */
    @Override
    public boolean accepts(Packet packet) {
        return packet instanceof HttpRequest;
    }

    /** Cancels a request still pending: true when one was. */
    public boolean cancel(HttpRequest request) {
        // Passing false makes this a pure lookup, so a request that already finished, failed or
        // was never sent returns null and nothing is cancelled.
        VolleyRequest volleyRequest = VolleyRequest.getOrCreate(request, false);
        if (volleyRequest == null) {
            return false;
        }
        // The entry is dropped before the listener hears of the cancellation, so a later lookup
        // for the same request finds nothing.
        volleyRequest.removePendingRequest();
        volleyRequest.listener.onCancelled();
        volleyRequest.canceled = true;
        return true;
    }

    @Override
    public void transport(pipeline.Request request,
                          ConsumerListener listener) {
        HttpRequest httpRequest = (HttpRequest) request;
        o_2 task = new o_2(this, httpRequest, listener, 5, false);
        if (LogHolder.contextHolder.getContext() == null) {
            // With no context the queue may still be null, so the task is posted once to the main
            // thread after 2000 ms instead of running now.
            mainHandler.postDelayed(task, 2000L);
        } else {
            // Here the task runs synchronously on the calling thread.
            task.run();
        }
    }
}
