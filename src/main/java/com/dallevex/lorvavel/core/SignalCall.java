/*
 * Wraps one request as a single-use call on ClientCore. The constructor copies the request fields
 * into a StnLogic task. enqueue may run only once: it stores the callback and either starts the
 * task or, if the call was already cancelled, posts a notification. cancel stops a running task by
 * its id. execute blocks until the adapter's latch opens. onResponse hands only the first response
 * to the stored callback, so enqueue must have run before it.
 */
package com.dallevex.lorvavel.core;

import androidx.appcompat.app.n0;

import app.netrequest.Request2;
import app.sync.TaskAdapter;

import netresponse.CallResult;

import com.google.android.gms.internal.ads.d3_2;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.CountDownLatch;

public final class SignalCall implements Call2 {
    public final ClientCore client;
    public final StnLogic.Task task;
    public final Request2 request;
    public ResponseCallback callback;
    public boolean executed;
    public boolean cancelled;
    public boolean responded;

    /**
     * Some task fields come from request fields with other names: encrypt takes noNetFastFail and
     * needStat takes limitFlow.
     */
    public SignalCall(String str, Request2 request, ClientCore clientCore) {
        this.request = request;
        this.task = new StnLogic.Task(request.channel, request.cmdId, request.cgi, request.traceId, str);
        this.task.retryCount = request.retryCount;
        this.task.limitFlow = false;
        this.task.limitFrequency = false;
        this.task.networkStatusSensitive = request.networkStatusSensitive;
        this.task.encrypt = request.noNetFastFail;
        this.task.priority = request.priority;
        this.task.totalTimeout = 0;
        this.task.sendOnly = request.sendOnly;
        this.task.needStat = request.limitFlow;
        this.client = clientCore;
    }

    @Override
    public Request2 request() {
        return this.request;
    }

    @Override
    public void enqueue(ResponseCallback responseCallback) {
        synchronized (this){
            if (this.executed) {
                throw new IllegalStateException("Already Executed");
            }
            this.executed = true;
            this.callback = responseCallback;
            String b = this.request.cgi;
            String cgi;
            String str = null;
            // A cgi such as "/servant/func" splits into three parts, the first empty, which gives
            // servant and func. For example, "/cmdid/33" gives cmdid and 33. Any other shape
            // leaves both names null.
            if (b == null || b.split("/").length != 3) {
                cgi = null;
            } else {
                cgi = b.split("/")[1];
            }
            String b2 = this.request.cgi;
            if (b2 != null) {
                String[] split = b2.split("/");
                if (split.length == 3) {
                    str = split[2];
                }
            }
            String str4 = "isInterceptSignalRequest: " + false + ", servantName: " + cgi + ", funcName: " + str + ", mDisableLorvavelRequestDebugMode: " + false;
            try {
                Log.d("NetworkPacketCaptureStatus", str4);
            } catch (UnsatisfiedLinkError unused) {
            }
            // When cancel ran before enqueue, the task is never started and an n0 for this call is
            // posted instead.
            if (!this.cancelled) {
                this.client.startTask(this.task, this);
            } else {
                ClientCore clientCore = this.client;
                clientCore.post(new n0(this, 12));
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (this){
            // If cancel runs before enqueue, only this flag is set, and enqueue checks it.
            this.cancelled = true;
            if (this.executed) {
                ClientCore clientCore = this.client;
                StnLogic.Task task = this.task;
                if (task != null) {
                    int taskID = task.taskID;
                    // Removing the entry by task id decides the outcome: only a call still listed
                    // as running is stopped and posted. Otherwise nothing more happens.
                    SignalCall call = (SignalCall) clientCore.runningTasks.remove(Integer.valueOf(taskID));
                    if (call != null) {
                        StnLogic.stopTask(taskID);
                        clientCore.post(new n0(call, 12));
                    }
                }
            }
        }
    }

    @Override
    public CallResult execute() throws InterruptedException {
        CallResult[] callread = new CallResult[1];
        CountDownLatch latch = new CountDownLatch(1);
        // Blocks the calling thread until the latch given to the TaskAdapter is counted down, then
        // returns whatever was put in the array's single slot.
        enqueue(new TaskAdapter(callread, latch, false, 19));
        latch.await();
        return callread[0];
    }

    public void onResponse(int i, byte[] bArr, int i2) {
        // Later responses for the same call are ignored.
        if (this.responded) {
            return;
        }
        this.responded = true;
        com.tencent.mars.stn.StnLogic.Task task = this.task;

        try {
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(task.taskID);
            objArr[1] = task.cgi;
            objArr[2] = task.traceId;
            Log.i("RealCall", "rsp taskid:%d, cgi:%s, traceId:%s", objArr);
        } catch (UnsatisfiedLinkError unused) {
        }
        // The callback must already be set by enqueue; the two ints are wrapped together with 3 in
        // a d3_2.
        this.callback.onResponse3(bArr, new d3_2(i, i2, 3));
    }
}
