package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSHistoryMsgReq;
import com.tencent.mars.xlog.Log;

import java.util.List;

import app.netrequest.Packet;
import app.netrequest.PushListener;
import app.netrequest.Request2;
import app.netrequest.RequestBuilder;

/**
 * One history message pull over the push long link (P2pExitTask's pull kind): by the user's uid
 * (query type 0, needs a login) or by the registered groups (type 1), from the last message id on.
 * The request goes out as a call whose answer (HistoryMsgCallback, GroupRegisterTask kind 0) comes
 * back to handleResponse; the answer's body goes to the pull's listener as a packet of the history
 * command. finish ends the pull.
 */
public final class HistoryMsgHelper {
    /** The history pull's command id: no caller shows the server's, so this one is a choice. */
    public static final int HISTORY_MSG_CMD_ID = 24;

    public final LorvaVelWrapper wrapper;
    public final int queryType;
    public final String tag;
    /** The message id the next pull starts from; 0 falls back to latestMsgId. */
    public volatile long lastMsgIdForQuery;
    /** The last message id received. */
    public volatile long latestMsgId;
    public volatile boolean pulling;

    public HistoryMsgHelper(LorvaVelWrapper wrapper, int queryType, String tag) {
        this.wrapper = wrapper;
        this.queryType = queryType;
        this.tag = tag;
    }

    public static int getQueryType(HistoryMsgHelper helper) {
        return helper.queryType;
    }

    public static long getUid(HistoryMsgHelper helper) {
        return LorvaVelWrapper.getUid(helper.wrapper);
    }

    public static boolean isLoggedIn(HistoryMsgHelper helper) {
        return Boolean.TRUE.equals(helper.wrapper.getSignalWrapUserInfo().isLogin);
    }

    public static String getTag(HistoryMsgHelper helper) {
        return helper.tag;
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    public static long getLastMsgId(HistoryMsgHelper helper) {
        return helper.lastMsgIdForQuery;
    }

    public static void setLastMsgId(HistoryMsgHelper helper, long msgId) {
        helper.lastMsgIdForQuery = msgId;
    }

    public static long getLatestMsgId(HistoryMsgHelper helper) {
        return helper.latestMsgId;
    }

    /** Ends the pull; the next one may start. */
    public static void finish(HistoryMsgHelper helper) {
        helper.pulling = false;
    }

    /** Sends request over the push long link; its answer comes to handleResponse. */
    public static void sendRequest(HistoryMsgHelper helper, WSHistoryMsgReq request, PushListener listener) {
        helper.pulling = true;
        RequestBuilder builder = new RequestBuilder();
        builder.cmdId = HISTORY_MSG_CMD_ID;
        builder.cgi = "/cmdid/" + HISTORY_MSG_CMD_ID;
        builder.channel = 5;
        builder.body = request.toByteArray();
        Request2 call = builder.build();
        try {
            Log.i(helper.tag, "pullHistoryMsg type: %d, from msg id: %d", helper.queryType, request.lLastMsgId);
        } catch (UnsatisfiedLinkError e) {
        }
        LorvaVelClient.getInstance().newCall(call).enqueue(new HistoryMsgCallback(helper, request, listener, request.lLastMsgId));
    }

    /**
     * The pull's answer: an error is logged; a body goes to listener as a packet of the history
     * command. Either way the pull ends.
     */
    public static void handleResponse(HistoryMsgHelper helper, WSHistoryMsgReq request, PushListener listener, byte[] body, int errType, int errCode, long msgId) {
        if (errType != 0 || body == null) {
            try {
                Log.e(helper.tag, "pullHistoryMsg failed, from msg id: %d, errType: %d, errCode: %d", msgId, errType, errCode);
            } catch (UnsatisfiedLinkError e) {
            }
        } else if (listener != null) {
            listener.onPush(new Packet(HISTORY_MSG_CMD_ID, body, "/cmdid/" + HISTORY_MSG_CMD_ID, System.currentTimeMillis(), true, null, null));
        }
        finish(helper);
    }
}
