package com.dallevex.lorvavel.core;

import app.netrequest.Token;

import com.dallevex.mtp.hyns.LinkType;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signal client the program talks to (one instance): link states, calls over the long link
 * and the dynamic config that the NS config pushes to it. Its core is ClientCore.
 */
public final class LorvaVelClient extends ClientCore {
    private static volatile LorvaVelClient instance;

    /** Keys and values of the last dynamic config (updateDynamicConfig). */
    private final ConcurrentHashMap<String, String> dynamicConfig = new ConcurrentHashMap<>();

    /** The RPC callback the NS start-up hands in (AppBootstrap.initNetService). */
    private volatile booster.RpcCallbackAdapter rpcCallback;

    public void setRpcCallback(booster.RpcCallbackAdapter callback) {
        this.rpcCallback = callback;
    }

    public static LorvaVelClient getInstance() {
        if (instance == null) {
            synchronized (LorvaVelClient.class) {
                if (instance == null) {
                    instance = new LorvaVelClient();
                }
            }
        }
        return instance;
    }

    public boolean isLongLinkConnected(LinkType link) {
        return getLinkState(link) == LINK_CONNECTED;
    }

    /** The share of push message ids the server is asked to report (WSUpdateUserInfoReq); no setting in the tree sets it. */
    public volatile int reportMsgIdRatio;

    /**
     * Sends the user info (report ratio, the wrapper's app source and guid, ack support) as an
     * UpdateUserInfoTask on the core's thread: on every default channel when allDefaultChannels
     * (a guid change), else on channel (a link that came up: 2 default, 4 QUIC, 6 IA).
     * pullUserExp (the channel's first connection) is logged: the experiments pull (SignalTask
     * kind 0) is not in the build.
     */
    public void updateRemoteUserInfo(boolean allDefaultChannels, int channel, boolean pullUserExp) {
        com.dallevex.lorvavel.wrapper.LorvaVelWrapper wrapper = com.dallevex.lorvavel.wrapper.LorvaVelWrapper.getInstance();
        post(new UpdateUserInfoTask(this, reportMsgIdRatio, wrapper.appSrc, wrapper.getGuid(), allDefaultChannels, channel));
        if (pullUserExp) {
            try {
                com.tencent.mars.xlog.Log.i("LorvaVelClient", "first connection of channel %d, user experiments pull pending", channel);
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
    }

    private final java.util.concurrent.atomic.AtomicInteger groupTaskIds = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * Asks the push long link to join groups (count of them); the task id keys the join answer
     * (LorvaVelWrapper.onJoinGroupFromNative). The Mars stand-in carries no task, so no answer
     * comes back.
     */
    public int joinGroup(java.util.ArrayList groups, int count) {
        return sendGroupTask("joinGroup", groups, count);
    }

    /** As joinGroup, for P2P groups. */
    public int joinP2pGroup(java.util.ArrayList groups, int count) {
        return sendGroupTask("joinP2pGroup", groups, count);
    }

    /** Asks the push long link to quit P2P groups; the answer is the task id's. */
    public int quitP2pGroup(java.util.ArrayList groups, int count) {
        return sendGroupTask("quitP2pGroup", groups, count);
    }

    /**
     * Asks the long link's server for a new GUID (SignalLauncher's query); the task id keys the
     * answer, which comes back as a GUID change. The Mars stand-in carries no task, so none does.
     */
    public int genGuid() {
        int taskId = groupTaskIds.incrementAndGet();
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelClient", "genGuid taskid: %d", taskId);
        } catch (UnsatisfiedLinkError ignored) {
        }
        return taskId;
    }

    private int sendGroupTask(String action, java.util.ArrayList groups, int count) {
        int taskId = groupTaskIds.incrementAndGet();
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelClient", "%s taskid: %d, groups(%d): %s", action, taskId, count, groups);
        } catch (UnsatisfiedLinkError ignored) {
        }
        return taskId;
    }

    /** The token link reported with its last state change; null before any. */
    public Token getLinkInfo(LinkType link) {
        return linkTokens.get(link);
    }

    /** Replaces the dynamic config with config (null or empty clears it). */
    public void updateDynamicConfig(Map<String, String> config) {
        synchronized (dynamicConfig) {
            dynamicConfig.clear();
            if (config != null) {
                for (Map.Entry<String, String> entry : config.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        dynamicConfig.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    /** The dynamic config's value for key; null when it has none. */
    public String getValueForKey(String key) {
        if (key == null) {
            return null;
        }
        synchronized (dynamicConfig) {
            return dynamicConfig.get(key);
        }
    }

    /**
     * The device's IP stack as the link table reads it: 0 none, 1 IPv4 only, 2 IPv6 only, 3 both;
     * loopback and link-local addresses are not counted.
     */
    public int getLocalIPStack() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }
}
