/*
 * Runs one of three jobs chosen by kind. Kind 0 sends a map of user experiment settings as command
 * 23 over the default channels. Kind 1 joins the P2P groups in data over the push long link. Any
 * other kind treats data as a LorvaVelWrapper: it sets the busy flag, runs every queued task,
 * re-registers the joined and P2P groups when the link is up, then clears the busy flag. If more
 * tasks were queued during registration, it posts itself again so the next run drains them.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSUpdateUserExpsReq;
import com.dallevex.mtp.hyns.LinkType;
import app.netrequest.RequestBuilder;
import app.netrequest.Request2;
import app.network.DefaultHandler;
import app.credentials.AppLauncher;
import signalcore.TaskExecutor;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Map;

public final class SignalTask implements Runnable {
    public final int kind;
    public final Object data;

    public SignalTask(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        LinkType endpoint = LinkType.DEF_PUSH_LONG_LINK;
        switch (this.kind) {
            case 0: {
                Map map = (Map) this.data;
                // A null or empty map sends no request and only logs.
                if (map != null && !map.isEmpty()) {
                    WSUpdateUserExpsReq req = new WSUpdateUserExpsReq();
                    req.mExps = map;

                    RequestBuilder builder = new RequestBuilder();
                    // cmdId and the cgi path carry the same number, 23.
                    builder.cmdId = 23;
                    builder.cgi = "/cmdid/23";
                    builder.body = req.toByteArray();

                    Request2 request2 = builder.build();

                    DefaultHandler handler = new DefaultHandler(9);
                    LorvaVelClient.getInstance().requestAllDefaultChannel(request2, handler, false);
                } else {
                    try {
                        Log.i("LorvaVelWrapper", "config is empty, skip update");
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
                return;
            }
            case 1: {
                ArrayList list = (ArrayList) this.data;
                // When the link is down, the groups are only logged, and nothing is retried or
                // reported.
                if (!LorvaVelClient.getInstance().isLongLinkConnected(endpoint)) {
                    try {
                        Log.e("LorvaVelWrapper", "requestEnterP2p, longlink is not connected");
                    } catch (UnsatisfiedLinkError e) {
                    }
                } else {
                    int taskid = LorvaVelClient.getInstance().joinP2pGroup(list, list.size());
                    try {
                        Log.i("LorvaVelWrapper", "requestEnterP2p groups: [%s], taskid: [%s]", list, taskid);
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
                return;
            }
            default: {
                LorvaVelWrapper lorvaVelWrapper = (LorvaVelWrapper) this.data;
                // Busy stays true while the queue drains and groups register, and is cleared on
                // both return paths below.
                LorvaVelWrapper.setBusy(lorvaVelWrapper, true);

                // Run all queued tasks before re-registering
                while (!LorvaVelWrapper.getTaskQueue(lorvaVelWrapper).isEmpty()) {
                    ((Runnable) LorvaVelWrapper.getTaskQueue(lorvaVelWrapper).remove()).run();
                }

                // The queue is drained before this check, so queued tasks run even when the
                // network is down.
                if (!LorvaVelClient.getInstance().isLongLinkConnected(endpoint)) {
                    AppLauncher.log("network is unConnected, wait for network ava.");
                    LorvaVelWrapper.setBusy(lorvaVelWrapper, false);
                    return;
                }

                // Registration works on copies, so later changes to the wrapper's lists do not
                // affect this call.
                ArrayList joinedGroups = new ArrayList<>(LorvaVelWrapper.getJoinedGroups(lorvaVelWrapper));
                ArrayList p2pGroups = new ArrayList<>(LorvaVelWrapper.getP2pGroups(lorvaVelWrapper));
                boolean hasRegisted = LorvaVelWrapper.registerAll(lorvaVelWrapper, joinedGroups, p2pGroups, LorvaVelWrapper.getUid(lorvaVelWrapper));
                // onRegisterFinished is called here only when registerAll returns false.
                if (!hasRegisted) {
                    LorvaVelWrapper.onRegisterFinished(lorvaVelWrapper);
                }

                // Tasks queued during registration re-post this task. Busy is cleared right after
                // posting, so the next run can set it again.
                if (!LorvaVelWrapper.getTaskQueue(lorvaVelWrapper).isEmpty()) {
                    TaskExecutor.execute(this);
                }

                LorvaVelWrapper.setBusy(lorvaVelWrapper, false);
                return;
            }
        }
    }

}
