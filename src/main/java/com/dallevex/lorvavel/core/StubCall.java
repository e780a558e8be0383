/*
 * A Call2 that never touches the network. The enqueue method calls the callback at once on the
 * caller's thread with a null body, execute returns a fixed CallResult, and cancel does nothing.
 */
package com.dallevex.lorvavel.core;

import com.google.android.gms.internal.ads.d3_2;

import app.netrequest.Request2;

import netresponse.CallResult;

public final class StubCall implements Call2 {

    public Request2 request;

    public StubCall(Request2 r) {
        request = r;
    }

    /**
     * With this constructor request stays null, so request() returns null.
     */
    public StubCall() {
    }

    @Override
    public void enqueue(ResponseCallback responseCallback) {
        responseCallback.onResponse3(null, new d3_2(10, -10, 3));
    }

    @Override
    public void cancel() {
    }

    @Override
    public CallResult execute() {
        return new CallResult(19, null, new d3_2(
                10, -10, 3));
    }

    @Override
    public Request2 request() {
        return request;
    }
}
