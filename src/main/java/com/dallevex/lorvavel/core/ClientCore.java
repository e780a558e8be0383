package com.dallevex.lorvavel.core;

import app.netrequest.Request2;
import app.netrequest.Token;

import com.dallevex.mtp.hyns.LinkType;
import com.tencent.mars.stn.StnLogic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lorvavel.transport.StateCallback;

/**
 * The signal client's core over the Mars long link (StnLogic): the state of each link (4 is
 * connected) with its token and its state listeners, the running tasks, and the push message ids
 * waiting for an ack. LorvaVelClient is the one instance the program uses; the core's runnables
 * (LinkStateTask, SignalCall, AckPushRunnable, ...) take it under this name.
 */
public class ClientCore {
    public static final int LINK_CONNECTED = 4;

    public String appId = "";
    public final ConcurrentHashMap<LinkType, Integer> linkStates = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<LinkType, Token> linkTokens = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<LinkType, Set<StateCallback>> linkListeners = new ConcurrentHashMap<>();
    /** Started calls by Mars task id; cancel and the response take them out. */
    public final ConcurrentHashMap<Integer, SignalCall> runningTasks = new ConcurrentHashMap<>();
    public final ArrayList<Long> pendingAckMsgIds = new ArrayList<>();
    /** The push long link's push cache, cleared when that link's state changes (LinkStateTask kind 0); nothing in this version fills it. */
    public final ArrayList<Object> pushCache = new ArrayList<>();
    /** Who hears the push long link's state changes (LinkStateTask kind 0). */
    public final java.util.concurrent.CopyOnWriteArraySet<app.netrequest.PushListener> pushStateListeners = new java.util.concurrent.CopyOnWriteArraySet<>();
    public volatile boolean ackScheduled;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs task on the core's own thread, in order. */
    public void post(Runnable task) {
        worker.execute(task);
    }

    /** The last state reported for link; 0 before any report. */
    public int getLinkState(LinkType link) {
        synchronized (linkStates) {
            Integer state = linkStates.get(link);
            return state == null ? 0 : state;
        }
    }

    /** A call of request over the long link, sent when it is enqueued or executed. */
    public Call2 newCall(Request2 request) {
        return new SignalCall("", request, this);
    }

    /**
     * Hands call's task to the long link. The Mars stand-in carries no task, so the call is
     * answered at once as not sent (error type 10, code -10), as StubCall answers, and does not
     * stay among the running tasks.
     */
    public void startTask(StnLogic.Task task, SignalCall call) {
        call.onResponse(10, null, -10);
    }

    /**
     * Sends request once on each default link's channel (request, push and QUIC), whatever its own
     * channel; callback hears each answer.
     */
    public void requestAllDefaultChannel(Request2 request, ResponseCallback callback, boolean unused) {
        for (LinkType link : new LinkType[] {LinkType.DEF_REQUEST_LONG_LINK, LinkType.DEF_PUSH_LONG_LINK, LinkType.DEF_QUIC_LINK}) {
            request.channel = link.code;
            newCall(request).enqueue(callback);
        }
    }

    /** Adds listener to the state changes of link. */
    public void addLinkStatusListener(LinkType link, StateCallback listener) {
        synchronized (linkListeners) {
            Set<StateCallback> listeners = linkListeners.get(link);
            if (listeners == null) {
                listeners = new HashSet<>();
                linkListeners.put(link, listeners);
            }
            listeners.add(listener);
        }
    }

    /**
     * A push of the long link (PushDispatchRunnable): handed to the long-link API's push listeners
     * (NSLongLinkApi.addPushListener) as a push of command uri on link from, with the group id as
     * its cgi; its message id becomes the latest for the history pull, and with needAck it waits
     * for the next ack (AckPushRunnable).
     */
    public static void dispatchPush(ClientCore core, int uri, byte[] msg, String groupId, long msgId, int from, boolean needAck) {
        com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol protocol = (com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol)
                com.dallevex.mtp.hyns.ServiceRegistry.lookup(com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol.class);
        com.dallevex.mtp.hyns.api.NSLongLinkApi api = protocol == null ? null : protocol.getApi();
        if (api instanceof booster.LongLinkApiImpl) {
            lorvavel.transport.PushMessage push = new lorvavel.transport.PushMessage(uri, msg, groupId, System.currentTimeMillis(), false, LinkType.fromCode(from), "");
            for (lorvavel.transport.LinkListener listener : ((booster.LongLinkApiImpl) api).pushListeners) {
                listener.onPush(push);
            }
        }
        if (msgId != 0L) {
            com.dallevex.lorvavel.wrapper.LorvaVelWrapper.getInstance().uidHistory.latestMsgId = msgId;
        }
        if (needAck && msgId != 0L) {
            synchronized (core.pendingAckMsgIds) {
                core.pendingAckMsgIds.add(msgId);
            }
            if (!core.ackScheduled) {
                core.ackScheduled = true;
                signalcore.TaskExecutor.execute(new AckPushRunnable(core, 1));
            }
        }
    }
}
