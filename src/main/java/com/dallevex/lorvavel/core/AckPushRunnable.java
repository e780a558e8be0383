/*
 * Sends one batched acknowledgement for push message IDs that the owning ClientCore has collected.
 * A runnable built with mode 0 takes the owner's pending IDs, logs them, and sends one request
 * over the push long link when it reports state 4. Otherwise it logs an error and clears the
 * owner's ackScheduled flag. A runnable with any other mode only hands a fresh mode-0 runnable to
 * TaskExecutor.
 */
package com.dallevex.lorvavel.core;

import com.dallevex.lorvavel.jce.WSMsgAckReq;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import app.bridge.DelegateHolder;

import app.netrequest.RequestBuilder;

import app.netrequest.Request2;

import signalcore.TaskExecutor;

import com.dallevex.mtp.hyns.LinkType;

public final class AckPushRunnable implements Runnable {
    /**
     * Shared ClientCore whose pendingAckMsgIds collection, ackScheduled flag, getLinkState and
     * newCall the mode-0 path uses.
     */
    public final ClientCore owner;
    /**
     * Selects the branch in run: 0 does the acknowledgement itself, every other value re-submits a
     * mode-0 copy.
     */
    public final int mode;

    public AckPushRunnable(ClientCore c, int i) {
        super();
        mode = i;
        owner = c;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ArrayList<Long> ids;
                synchronized (this.owner.pendingAckMsgIds) {
                    // The copy and the clear happen under the same lock, so an ID added
                    // concurrently is either in this batch or left for the next one, never dropped
                    // between the two steps.
                    ids = new ArrayList<>(this.owner.pendingAckMsgIds);
                    this.owner.pendingAckMsgIds.clear();
                }
                String printIds;

                if (ids.isEmpty()) {
                    printIds = "";
                } else {
                    // Joins the IDs with a trailing comma and skips null entries, so IDs 5 and 9
                    // log as "5,9,".
                    StringBuilder sb = new StringBuilder();
                    for (Long id : ids) {
                        if (id == null) {
                            continue;
                        }
                        sb.append(id);
                        sb.append(",");
                    }
                    printIds = sb.toString();
                }
                // The xlog calls are native, so an UnsatisfiedLinkError is swallowed here to keep
                // an unloaded logging library from stopping the acknowledgement.
                try {
                    Log.i("HyMars", "ackPushMsg will ack msgIds: %s", printIds);
                } catch (UnsatisfiedLinkError ignore) { }

                // 当前长连接是否已连接
                if (this.owner.getLinkState(LinkType.DEF_PUSH_LONG_LINK) == 4) {
                    // The whole snapshot goes into one request, so an empty list is still sent
                    // when the link is up.
                    WSMsgAckReq req = new WSMsgAckReq();
                    req.vMsgId = ids;

                    RequestBuilder rb = new RequestBuilder();
                    rb.cmdId = 35;
                    rb.cgi = "/cmdid/35";
                    rb.channel = 5;
                    rb.body = req.toByteArray();
                    rb.networkStatusSensitive = true;
                    Request2 n = rb.build();

                    // This runnable, wrapped in a DelegateHolder, is passed as the callback for
                    // the queued call.
                    this.owner.newCall(n).enqueue(
                            new DelegateHolder(this)
                        );
                } else {
                    try {
                        Log.e("HyMars", "ackPushMsg failed, longLink is not connected");
                    }
                    catch (UnsatisfiedLinkError ignore)
                    { }
                    // Only this not-connected path clears ackScheduled. The send path leaves the
                    // flag as it was.
                    this.owner.ackScheduled = false;
                }
                break;
            }
            default: {
                TaskExecutor.execute(new AckPushRunnable(this.owner, 0));
                break;
            }
        }
    }
}
