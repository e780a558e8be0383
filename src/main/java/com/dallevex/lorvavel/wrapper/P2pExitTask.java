/*
 * Runs one of three jobs chosen by kind. Kind 0 quits the P2P groups in payload over the push long
 * link. Kind 1 marks each group in payload as unregistered in GuidStore and syncs them with the
 * wrapper as exits. Any other kind builds a WSHistoryMsgReq for the HistoryMsgHelper in target and
 * sends it with the PushListener in payload. It stops early and calls finish when there is no
 * login, no group ids, or no message id to start from.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSHistoryMsgReq;
import com.dallevex.mtp.hyns.LinkType;
import app.netrequest.PushListener;
import registry.UnregisterCallback;
import dispatch.GuidStore;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class P2pExitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public P2pExitTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * This constructor always makes a kind-1 task, with the wrapper as target and the groups as
     * payload.
     */
    public P2pExitTask(LorvaVelWrapper wrapper, ArrayList groups, UnregisterCallback callback) {
        this.kind = 1;
        this.target = wrapper;
        this.payload = groups;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ArrayList list = (ArrayList) this.payload;
                // When the link is down, the groups are only logged, and nothing is retried or
                // reported.
                if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                    try {
                        Log.e("LorvaVelWrapper", "requestExitP2p, longlink is not connected");
                    } catch (UnsatisfiedLinkError e) {
                    }
                } else {
                    int taskid = LorvaVelClient.getInstance().quitP2pGroup(list, list.size());
                    // The description is built after the quit request and is used only in the log
                    // line.
                    String desc = LorvaVelWrapper.buildGroupDescription((LorvaVelWrapper) this.target, list);
                    try {
                        Log.i("LorvaVelWrapper", "requestExitP2p groups: [%s], taskid: %d", desc, taskid);
                    } catch (UnsatisfiedLinkError e) {
                    }
                }
                return;
            }
            case 1: {
                ArrayList exits = (ArrayList) this.payload;

                // Each group is removed from GuidStore.groups but kept in states, where a new
                // HeaderNames with registered set to false replaces any earlier entry.
                for (String group : (ArrayList<String>) exits) {
                    GuidStore.getInstance().groups.remove(group);
                    GuidStore store = GuidStore.getInstance();
                    HeaderNames headerNames = new HeaderNames();
                    headerNames.registered = false;
                    store.states.put(group, headerNames);
                }

                // The wrapper syncs with an empty join list, these groups as exits, and an empty
                // map.
                LorvaVelWrapper.syncGroups((LorvaVelWrapper) this.target, new ArrayList<>(), exits, new HashMap<>());
                return;
            }
            default: {
                WSHistoryMsgReq request = new WSHistoryMsgReq();
                HistoryMsgHelper helper = (HistoryMsgHelper) this.target;
                // Query type 0 needs a login and a nonzero uid. Type 1 needs a non-empty list of
                // group ids from GuidStore. Any other type sets neither field and goes straight on
                // to the message-id check.
                if (HistoryMsgHelper.getQueryType(helper) == 0) {
                    long uid = HistoryMsgHelper.getUid(helper);
                    if (!HistoryMsgHelper.isLoggedIn(helper) || uid == 0L) {
                        String tag = HistoryMsgHelper.getTag(helper);
                        try {
                            Log.e(tag, "pullHistoryMsg is not login");
                        } catch (UnsatisfiedLinkError e) {
                        }
                        // finish is called on every path that returns without sending a request.
                        HistoryMsgHelper.finish(helper);
                        return;
                    }

                    request.lUid = uid;
                } else if (HistoryMsgHelper.getQueryType(helper) == 1) {
                    ArrayList ids = GuidStore.getInstance().getGroupIds();
                    if (HistoryMsgHelper.isEmptyList(ids)) {
                        HistoryMsgHelper.finish(helper);
                        return;
                    }

                    request.vGroupId = ids;
                }

                // A zero last message id falls back to the latest one. For example, last 0 and
                // latest 42 gives lLastMsgId 42, while both at 0 ends with finish below.
                if (HistoryMsgHelper.getLastMsgId(helper) == 0L) {
                    HistoryMsgHelper.setLastMsgId(helper, HistoryMsgHelper.getLatestMsgId(helper));
                }

                if (HistoryMsgHelper.getLastMsgId(helper) == 0L) {
                    String tag = HistoryMsgHelper.getTag(helper);
                    long latest = HistoryMsgHelper.getLatestMsgId(helper);
                    try {
                        Log.d(tag, "mLastMsgIdForQuery is 0, return, last:%d", latest);
                    } catch (UnsatisfiedLinkError e) {
                    }
                    HistoryMsgHelper.finish(helper);
                } else {
                    request.lLastMsgId = HistoryMsgHelper.getLastMsgId(helper);
                    // For this kind, payload must be a PushListener.
                    HistoryMsgHelper.sendRequest(helper, request, (PushListener) this.payload);
                }
                return;
            }
        }
    }
}
