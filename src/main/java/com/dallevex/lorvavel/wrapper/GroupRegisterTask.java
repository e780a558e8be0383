/*
 * Runs one of two jobs chosen by kind, with owner, payload and extra cast to different types in
 * each. Kind 0 takes the response body and its d3_2 meta and passes them, with the
 * HistoryMsgCallback's helper, request, listener and message id, to
 * HistoryMsgHelper.handleResponse. Any other kind joins the groups in extra over the default push
 * long link, or notifies the wrapper of failure when that link is down. Callers must pair each
 * kind with matching argument types, or run throws ClassCastException.
 */
package com.dallevex.lorvavel.wrapper;

import com.google.android.gms.internal.ads.d3_2;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.mtp.hyns.LinkType;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;
import java.util.ArrayList;

public final class GroupRegisterTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Serializable payload;
    public final Object extra;

    public GroupRegisterTask(Object owner, Serializable payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Delivers a history message response to the helper
                HistoryMsgCallback callback = (HistoryMsgCallback) this.owner;
                // For kind 0, extra must be the meta object the callback received, and only its b
                // and c fields are passed on.
                d3_2 result = (d3_2) this.extra;
                HistoryMsgHelper.handleResponse(callback.helper, callback.request, callback.listener, (byte[]) this.payload, result.b, result.c, callback.msgId);
                return;
            }
            default: {
                // Joins the given groups over the push long link
                LorvaVelWrapper wrapper = (LorvaVelWrapper) this.owner;
                ArrayList arraylist = (ArrayList) this.extra;
                String ss = (String) this.payload;
                // When the link is down, joinGroup is never tried and the wrapper is told the join
                // failed, with ss in the message.
                if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                    // Logging is wrapped so that an UnsatisfiedLinkError from the native log
                    // library cannot skip the failure notification.
                    try {
                        Log.e("LorvaVelWrapper", "RegisterGroup fail, longLink is not connected, g:[%s]", ss);
                    } catch (UnsatisfiedLinkError e) {
                    }
                    LorvaVelWrapper.notifyRegisterFailed(wrapper, arraylist, "longlink is not ready, groups: " + ss);
                } else {
                    int taskId = LorvaVelClient.getInstance().joinGroup(arraylist, arraylist.size());
                    // The list is stored under the task id that joinGroup returned, so the wrapper
                    // can look it up later by that id.
                    LorvaVelWrapper.getPendingGroups(wrapper).put(taskId, arraylist);
                    try {
                        Log.i("LorvaVelWrapper", "RegisterGroup groups: [%s], taskid: [%s]", ss, taskId);
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
                return;
            }
        }
    }
}
