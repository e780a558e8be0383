/*
 * Hands a received push to ClientCore.dispatchPush on a worker and picks the path from the type
 * field. Type 38 is dispatched only when from is 7, as a single payload. Type 22 is dispatched as
 * one call per WSMsgItem in items, and type 7 as one call for the WSPushMessage. Every other type
 * is dropped. Exceptions thrown by dispatchPush are caught, printed and logged.
 */
package com.dallevex.lorvavel.core;

import com.dallevex.lorvavel.jce.WSMsgItem;
import com.dallevex.lorvavel.jce.WSPushMessage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Iterator;

import counter.PendingCounter;

public final class PushDispatchRunnable implements Runnable {
    public final ClientCore owner;
    public final int type;
    public final int from;
    public final byte[] payload;
    public final ArrayList items;
    public final String groupId;
    public final WSPushMessage message;

    public PushDispatchRunnable(ClientCore clientCore, int type, int from, byte[] payload, ArrayList items,
                                String groupId, WSPushMessage message) {
        this.owner = clientCore;
        this.type = type;
        this.from = from;
        this.payload = payload;
        this.items = items;
        this.groupId = groupId;
        this.message = message;
    }

    @Override
    public void run() {
        // The shared pending counter drops once per run, before any branch, so it also drops when
        // the type matches nothing or dispatch throws.
        PendingCounter.getInstance().pendingCount.decrementAndGet();
        try {
            if (this.type == 38) {
                if (this.from == 7) {
                    // Passes the negated type (-38), an empty group id, message id 0 and false for
                    // the last flag, unlike the other two paths, which pass true.
                    ClientCore.dispatchPush(this.owner, -this.type, this.payload, "", 0L, this.from, false);
                }
                else {
                    try {
                        Log.e("HyMars", "Cloud game push, but from: %d, return", this.from);
                    } catch (UnsatisfiedLinkError ignore) {
                    }
                }
            } else if (this.type == 22) {
                // Each item uses its own uri, body and message id but shares this runnable's
                // groupId. A null list dispatches nothing.
                if (this.items != null) {
                    Iterator iterator = this.items.iterator();
                    // An exception from one item ends the loop through the outer catch, so items
                    // after it in the batch are not dispatched.
                    while (iterator.hasNext()) {
                        WSMsgItem item = (WSMsgItem) iterator.next();
                        ClientCore.dispatchPush(this.owner, (int) item.iUri, item.sMsg, this.groupId, item.lMsgId, this.from, true);
                    }
                }
            } else if (this.type == 7 && this.message != null) {
                // The group id comes from the message itself, not from the groupId field.
                ClientCore.dispatchPush(this.owner, (int) this.message.iUri, this.message.sMsg, this.message.sGroupId, this.message.lMsgId, this.from, true);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            try {
                Log.e("HyMars", "onPush error: %s", exception.toString());
            } catch (UnsatisfiedLinkError ignore) {
            }
        }
    }
}
