package com.dallevex.lorvavel.wrapper;

import app.guid.GuidListener;
import app.netapi.DeviceInfo2;
import app.netapi.MessageConfigSink;
import app.netrequest.Request2;

import com.dallevex.lorvavel.core.Call2;
import com.dallevex.lorvavel.core.LorvaVelClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The program's face of the signal client (one instance): calls over the long link go to
 * LorvaVelClient, the login state that the account code pushes in (updateIsLogin/Token/Uid/
 * TokenType, updateAppSrc) is kept for the group registrations, and guid listeners are held for
 * the guid that the long link hands out (DeviceInfo2). The per-channel "ready" flags tell
 * LinkChangeListener whether a connection is the channel's first one. SignalTask drains the task
 * queue while busy is set. The message settings that the config pushes through SignalDispatcher
 * (MessageConfigSink, and the experiment config) are held here for the message handling of the
 * long link; the Mars stand-in carries no link, so nothing reads them yet.
 */
public final class LorvaVelWrapper implements DeviceInfo2, MessageConfigSink {
    private static volatile LorvaVelWrapper instance;

    /** Login state of the signal user; LoginInfo copies it. */
    public final LoginData loginData = new LoginData();
    public volatile String appSrc;
    /** Guid and client ip that the long link reported; null until it has. */
    public volatile String guid;
    public volatile String clientIp;
    public final Set<GuidListener> guidListeners = new CopyOnWriteArraySet<>();

    public volatile boolean defaultChannelReady;
    public volatile boolean quicChannelReady;
    public volatile boolean iaChannelReady;

    /** Tasks run one after another by SignalTask; busy while it drains them. */
    public final ConcurrentLinkedQueue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean busy;

    public volatile boolean unableLostMsg;
    public volatile long msgMaxCacheCount;
    public volatile long groupMsgMaxCacheCount;
    public volatile Map frequencyConfig = Collections.emptyMap();
    public volatile Map p2pEnableSwitch = Collections.emptyMap();
    public volatile Set registerMsgUriSet = Collections.emptySet();
    public volatile Map experimentConfig = Collections.emptyMap();

    public static LorvaVelWrapper getInstance() {
        if (instance == null) {
            synchronized (LorvaVelWrapper.class) {
                if (instance == null) {
                    instance = new LorvaVelWrapper();
                }
            }
        }
        return instance;
    }

    /** A call of request over the long link (LorvaVelClient's). */
    public Call2 newCall(Request2 request) {
        return LorvaVelClient.getInstance().newCall(request);
    }

    public void updateIsLogin(boolean isLogin) {
        synchronized (loginData) {
            loginData.isLogin = isLogin;
        }
    }

    public void updateToken(String token) {
        synchronized (loginData) {
            loginData.token = token;
        }
    }

    public void updateUid(long uid) {
        synchronized (loginData) {
            loginData.uid = uid;
        }
    }

    public void updateTokenType(int tokenType) {
        synchronized (loginData) {
            loginData.tokenType = tokenType;
        }
    }

    public void updateAppSrc(String appSrc) {
        this.appSrc = appSrc;
        app.base.GuidStore.getInstance().appSrc = appSrc;
    }

    /** The signal user's login state as it stands now (a copy), for the token verify. */
    public LoginInfo getSignalWrapUserInfo() {
        synchronized (loginData) {
            return new LoginInfo(loginData);
        }
    }

    public static long getUid(LorvaVelWrapper wrapper) {
        synchronized (wrapper.loginData) {
            return wrapper.loginData.uid;
        }
    }

    @Override
    public boolean addGuidListener(GuidListener guidListener) {
        return guidListener != null && guidListeners.add(guidListener);
    }

    @Override
    public boolean removeGuidListener(GuidListener guidListener) {
        return guidListeners.remove(guidListener);
    }

    @Override
    public String getGuid() {
        // The long link's guid is kept by GuidStore (SignalLauncher.saveGuid); a reported one wins.
        return guid != null ? guid : app.base.GuidStore.getInstance().guid;
    }

    @Override
    public String getClientIp() {
        return clientIp;
    }

    public static boolean isDefaultChannelReady(LorvaVelWrapper wrapper) {
        return wrapper.defaultChannelReady;
    }

    public static void markDefaultChannelReady(LorvaVelWrapper wrapper) {
        wrapper.defaultChannelReady = true;
    }

    public static boolean isQuicChannelReady(LorvaVelWrapper wrapper) {
        return wrapper.quicChannelReady;
    }

    public static void markQuicChannelReady(LorvaVelWrapper wrapper) {
        wrapper.quicChannelReady = true;
    }

    public static boolean isIaChannelReady(LorvaVelWrapper wrapper) {
        return wrapper.iaChannelReady;
    }

    public static void markIaChannelReady(LorvaVelWrapper wrapper) {
        wrapper.iaChannelReady = true;
    }

    public static ConcurrentLinkedQueue<Runnable> getTaskQueue(LorvaVelWrapper wrapper) {
        return wrapper.taskQueue;
    }

    public static void setBusy(LorvaVelWrapper wrapper, boolean busy) {
        wrapper.busy = busy;
    }

    @Override
    public void resetUnableLostMsg(boolean unableLostMsg) {
        this.unableLostMsg = unableLostMsg;
    }

    @Override
    public void updateFrequencyConfig(Map map) {
        this.frequencyConfig = map == null ? Collections.emptyMap() : new HashMap(map);
    }

    @Override
    public void updateGroupMsgMaxCacheCount(long count) {
        this.groupMsgMaxCacheCount = count;
    }

    @Override
    public void updateMsgMaxCacheCount(long count) {
        this.msgMaxCacheCount = count;
    }

    @Override
    public void updateP2PEnableSwitch(Map map) {
        this.p2pEnableSwitch = map == null ? Collections.emptyMap() : new HashMap(map);
    }

    @Override
    public void updateRegisterMsgUriSet(Set set) {
        this.registerMsgUriSet = set == null ? Collections.emptySet() : new HashSet(set);
    }

    public void updateExperimentConfig(Map map) {
        this.experimentConfig = map == null ? Collections.emptyMap() : new HashMap(map);
    }
}
