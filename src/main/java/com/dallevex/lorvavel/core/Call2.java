/*
 * Describes a call on a Request2 that can be queued with a callback, run synchronously for a
 * CallResult, or cancelled.
 */
package com.dallevex.lorvavel.core;

import app.netrequest.Request2;

import netresponse.CallResult;

public interface Call2 extends lorvavel.Call {
    void enqueue(final ResponseCallback responseCallback);
    void cancel();
    CallResult execute() throws InterruptedException;
    Request2 request();
}
