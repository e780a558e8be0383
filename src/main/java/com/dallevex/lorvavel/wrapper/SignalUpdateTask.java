/*
 * Runs one of three jobs chosen by mode. Mode 0 sends a map of user experiment values on all
 * default channels as command 0x17. Mode 1 asks LorvaVelClient to join P2P groups while the
 * default push long link is connected. Any other mode drains the wrapper's queued tasks and then
 * syncs its pending group changes, with the wrapper's syncing flag set for the whole pass and
 * cleared on each exit path.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSUpdateUserExpsReq;
import com.tencent.mars.xlog.Log;
import com.dallevex.mtp.hyns.LinkType;
import lorvavel.transport.Request;
import lorvavel.transport.RequestBuilder;
import handler.IntValue;
import probe.ProbeState;
import runtime.TaskExecutor;

import java.util.ArrayList;
import java.util.Map;

public final class SignalUpdateTask implements Runnable {
     public final int mode;
     public final Object data;
    public SignalUpdateTask(Object data,int md) {
        this.mode = md;
        this.data=data;
    }
    @Override
    public final void run() {
        switch (mode){
            case 0:
                Map exp =(Map) data;
                // A null or empty map sends nothing.
                if (exp == null || exp.isEmpty()) {
                    try {
                        Log.i("LorvaVelWrapper", "config is empty, skip update");
                    } catch (UnsatisfiedLinkError e) {
                    }
                    return;
                }
                WSUpdateUserExpsReq request = new WSUpdateUserExpsReq();
                request.mExps = exp;

                RequestBuilder builder = new RequestBuilder();
                // 0x17 is 23 in decimal, the same number that appears in the cgi path.
                builder.cmdId = 0x17;
                builder.cgi = "/cmdid/23";
                builder.body = request.toByteArray();
                Request requestID = builder.build();

                IntValue attach = new IntValue(5);
                LorvaVelClient.getInstance().requestAllDefaultChannel(requestID, attach, false);
                break;
            case 1:
                ArrayList<String> groups = (ArrayList<String>) data;
                if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                    try {
                        Log.e("LorvaVelWrapper", "requestEnterP2p, longlink is not connected");
                    } catch (UnsatisfiedLinkError e) {
                    }
                } else {
                    int taskId = LorvaVelClient.getInstance().joinP2pGroup(groups, groups.size());
                    try {
                        Log.i("LorvaVelWrapper", "requestEnterP2p groups: [%s], taskid: [%s]", groups, taskId);
                    } catch (UnsatisfiedLinkError e) {
                    }
                }


                break;
            default:
                LorvaVelWrapper lorvaVelWrapper=(LorvaVelWrapper) data;
                LorvaVelWrapper.setSyncing(lorvaVelWrapper, true);
                // Each queued task is removed before it runs and runs inline on this thread. Tasks
                // queued while draining are run too, until the queue is empty.
                while (!LorvaVelWrapper.getPendingTasks(lorvaVelWrapper).isEmpty()) {
                    LorvaVelWrapper.getPendingTasks(lorvaVelWrapper).remove().run();
                }

                // Group changes need the long link, so when it is down the pending lists are left
                // untouched for a later pass.
                if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                    ProbeState.log("network is unConnected, wait for network ava.");
                    LorvaVelWrapper.setSyncing(lorvaVelWrapper, false);
                    return;
                }

                // syncPendingGroups receives copies of the register and unregister lists but the
                // params map itself. A false result is reported through onSyncFailed.
                if (!LorvaVelWrapper.syncPendingGroups(lorvaVelWrapper, new ArrayList<>(LorvaVelWrapper.getPendingRegisterGroups(lorvaVelWrapper)),
                        new ArrayList<>(LorvaVelWrapper.getPendingUnregisterGroups(lorvaVelWrapper)), LorvaVelWrapper.getPendingGroupParams(lorvaVelWrapper))) {
                    LorvaVelWrapper.onSyncFailed(lorvaVelWrapper);
                }

                // If tasks were queued during the sync, this same runnable is resubmitted so
                // another pass drains them. syncing is cleared right after the resubmit, before
                // that pass begins.
                if (!LorvaVelWrapper.getPendingTasks(lorvaVelWrapper).isEmpty()) {
                    TaskExecutor.execute(this);
                }
                LorvaVelWrapper.setSyncing(lorvaVelWrapper, false);
                break;
        }
    }
}
