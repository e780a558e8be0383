package com.dallevex.lorvavel.wrapper;

import app.guid.GuidListener;
import app.netapi.DeviceInfo2;
import app.netapi.GroupRegistries;
import app.netapi.SignalWrapper;
import app.netapi.MessageConfigSink;
import app.netrequest.Request2;

import com.dallevex.lorvavel.core.Call2;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.mtp.hyns.LinkType;

import java.util.ArrayList;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import listener.ChannelCallback;
import netconfig.NSConfig;
import registry.UnregisterCallback;
import vf.LiveCallback;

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
public final class LorvaVelWrapper implements DeviceInfo2, MessageConfigSink, SignalWrapper {
    private static volatile LorvaVelWrapper instance;

    /** Login state of the signal user; LoginInfo copies it. */
    public final LoginData loginData = new LoginData();
    public volatile String appSrc;
    /** The short link's trace level from the dynamic config key "ShortLinkTraceLevel" (GroupRegisterListener); 0 until set. */
    public volatile int shortLinkTraceLevel;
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
                    GroupRegistries.signal = instance;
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

    /** Set once init has taken the NS config. */
    public volatile boolean initialized;

    /**
     * Starts the wrapper from the NS config: its login state (a LoginInfo) and app source. The long
     * link itself is the signal core's (LorvaVelClient), a stand-in that dials nothing here.
     */
    @Override
    public boolean init(NSConfig config) {
        if (config.loginData instanceof LoginInfo) {
            LoginInfo login = (LoginInfo) config.loginData;
            synchronized (loginData) {
                loginData.isLogin = login.isLogin;
                loginData.uid = login.uid;
                loginData.token = login.token;
                loginData.tokenType = login.tokenType;
            }
        }
        if (config.appSrc != null) {
            updateAppSrc(config.appSrc);
        }
        initialized = true;
        return true;
    }

    /** The channel selection a plain group registration uses: the push long link's. */
    public static final int DEFAULT_CHANNEL_SELECTION = 5;

    /** The groups the app registered (group id -> channel selection), re-sent by reRegisterGroupsIfNeed. */
    public final ConcurrentHashMap<String, Integer> registeredGroups = dispatch.GuidStore.getInstance().groups;
    /** Who hears of each group's registration. */
    public final ConcurrentHashMap<String, ChannelCallback> registerCallbacks = new ConcurrentHashMap<>();
    /** Live groups by their anchor's uid. */
    public final ConcurrentHashMap<Long, String> liveGroups = new ConcurrentHashMap<>();
    /** Groups waiting for the long link's join answer (task id -> groups). */
    public final ConcurrentHashMap<Integer, ArrayList> pendingGroups = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<Integer, ArrayList> getPendingGroups(LorvaVelWrapper wrapper) {
        return wrapper.pendingGroups;
    }

    /** Tells each group's callback that its registration failed, with the reason. */
    public static void notifyRegisterFailed(LorvaVelWrapper wrapper, ArrayList groups, String reason) {
        for (Object group : groups) {
            ChannelCallback callback = wrapper.registerCallbacks.remove(group);
            if (callback != null) {
                RegisterResult result = new RegisterResult();
                result.groupId = (String) group;
                result.error = reason;
                callback.onRegisterFailed(result);
            }
        }
    }

    public void registerGroup(ArrayList groups, ChannelCallback callback) {
        registerGroupWithChanSel(groups, DEFAULT_CHANNEL_SELECTION, callback);
    }

    @Override
    public void registerGroupWithChanSel(ArrayList groups, int chanSel, ChannelCallback callback) {
        for (Object group : groups) {
            registeredGroups.put((String) group, chanSel);
            if (callback != null) {
                registerCallbacks.put((String) group, callback);
            }
        }
        sendRegistration(new ArrayList(groups));
    }

    /**
     * Joins groups over the push long link. With the link down they fail at once ("longlink is not
     * ready"), as the signal core's register task does; with it up they wait for the link's join
     * answer. The Mars stand-in never brings the link up.
     */
    private void sendRegistration(ArrayList groups) {
        if (groups.isEmpty()) {
            return;
        }
        if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
            notifyRegisterFailed(this, groups, "longlink is not ready, groups: " + groups);
            return;
        }
        pendingGroups.put(LorvaVelClient.getInstance().joinGroup(groups, groups.size()), groups);
    }

    @Override
    public void registerLiveGroup(long liveId, String groupId, LiveCallback liveCallback) {
        liveGroups.put(liveId, groupId);
        ArrayList<String> groups = new ArrayList<>();
        groups.add(groupId);
        registerGroupWithChanSel(groups, DEFAULT_CHANNEL_SELECTION, null);
    }

    /** Registers again the groups registered before (after the link came back). */
    @Override
    public void reRegisterGroupsIfNeed() {
        sendRegistration(new ArrayList(registeredGroups.keySet()));
    }

    @Override
    public void unRegisterGroup(ArrayList groups, UnregisterCallback unregisterCallback) {
        for (Object group : groups) {
            registeredGroups.remove(group);
            registerCallbacks.remove(group);
        }
    }

    @Override
    public void unRegisterGroupWithChanSel(ArrayList groups, int chanSel, UnregisterCallback unregisterCallback) {
        for (Object group : groups) {
            registeredGroups.remove(group, chanSel);
            registerCallbacks.remove(group);
        }
    }

    @Override
    public void unRegisterLiveGroup(long liveId, UnregisterCallback unregisterCallback) {
        String group = liveGroups.remove(liveId);
        if (group != null) {
            ArrayList<String> groups = new ArrayList<>();
            groups.add(group);
            unRegisterGroup(groups, unregisterCallback);
        }
    }

    /** Unregisters the live group of the anchor uid. */
    @Override
    public void unRegisterByUid(long uid, UnregisterCallback unregisterCallback) {
        unRegisterLiveGroup(uid, unregisterCallback);
    }

    /**
     * The long link's answer to a quit-group task (ValidateResultTask mode 0): the quit is already
     * applied locally by unRegisterGroup, so the answer is only logged.
     */
    public void onQuitGroupFromNative(int errType, int errCode, int taskId, int result) {
        try {
            if (errType != 0 || result != 0) {
                com.tencent.mars.xlog.Log.e("LorvaVelWrapper", "quitGroup failed, taskid: %d, errType: %d, errCode: %d, result: %d", taskId, errType, errCode, result);
            } else {
                com.tencent.mars.xlog.Log.i("LorvaVelWrapper", "quitGroup success, taskid: %d", taskId);
            }
        } catch (UnsatisfiedLinkError e) {
            // xlog native library not loaded
        }
    }

    /**
     * Pulls the signed-in user's message history after the token verify succeeded on the push long
     * link (VerifySettings.logVerifyResult): a uid pull (HistoryMsgHelper query type 0, run as
     * P2pExitTask's pull kind on the signal thread). A user who is not logged in or has no uid, or
     * a pull with no message id to start from, pulls nothing.
     */
    public void pullHistoryUidMsg() {
        signalcore.TaskExecutor.execute(new P2pExitTask(2, uidHistory, null));
    }

    /** The uid history pull; its latest message id is the last push id received (ClientCore.dispatchPush). */
    public final HistoryMsgHelper uidHistory = new HistoryMsgHelper(this, 0, "LorvaVelWrapper");

    /** The P2P groups the link should be in, joined again by SignalTask's re-register pass. */
    public final java.util.concurrent.CopyOnWriteArrayList<String> p2pGroups = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The groups as one comma-separated text, for the logs. */
    public static String buildGroupDescription(LorvaVelWrapper wrapper, ArrayList groups) {
        StringBuilder sb = new StringBuilder();
        for (Object group : groups) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(group);
        }
        return sb.toString();
    }

    /** The registered group ids (a copy). */
    public static ArrayList<String> getGroupIds(LorvaVelWrapper wrapper) {
        return new ArrayList<>(wrapper.registeredGroups.keySet());
    }

    public static ArrayList<String> getJoinedGroups(LorvaVelWrapper wrapper) {
        return getGroupIds(wrapper);
    }

    public static ArrayList<String> getP2pGroups(LorvaVelWrapper wrapper) {
        return new ArrayList<>(wrapper.p2pGroups);
    }

    /** Whether group is the live group registered for the anchor uid (registerLiveGroup). */
    public static boolean isGroupOwnedBy(LorvaVelWrapper wrapper, String group, long uid) {
        return group != null && group.equals(wrapper.liveGroups.get(uid));
    }

    /**
     * Sends the group changes over the push long link: joins (waiting for the join answer under
     * their task id) and quits. False when the link is down and nothing went out. params (group ->
     * channel selection) is kept with the registered groups.
     */
    public static boolean syncGroups(LorvaVelWrapper wrapper, ArrayList joins, ArrayList exits, java.util.HashMap params) {
        if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
            try {
                com.tencent.mars.xlog.Log.e("LorvaVelWrapper", "syncGroups, longlink is not connected");
            } catch (UnsatisfiedLinkError e) {
            }
            return false;
        }
        for (Object entry : params.entrySet()) {
            Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
            if (param.getValue() instanceof Integer) {
                wrapper.registeredGroups.put(String.valueOf(param.getKey()), (Integer) param.getValue());
            }
        }
        if (!joins.isEmpty()) {
            wrapper.pendingGroups.put(LorvaVelClient.getInstance().joinGroup(joins, joins.size()), joins);
        }
        if (!exits.isEmpty()) {
            LorvaVelClient.getInstance().quitP2pGroup(exits, exits.size());
        }
        return true;
    }

    /**
     * Joins the registered groups and the P2P groups again (SignalTask's pass after the link came
     * back); false when there was nothing to join.
     */
    public static boolean registerAll(LorvaVelWrapper wrapper, ArrayList joined, ArrayList p2p, long uid) {
        if (!joined.isEmpty()) {
            wrapper.pendingGroups.put(LorvaVelClient.getInstance().joinGroup(joined, joined.size()), joined);
        }
        if (!p2p.isEmpty()) {
            LorvaVelClient.getInstance().joinP2pGroup(p2p, p2p.size());
        }
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelWrapper", "registerAll uid: %d, groups: %d, p2p: %d", uid, joined.size(), p2p.size());
        } catch (UnsatisfiedLinkError e) {
        }
        return !joined.isEmpty() || !p2p.isEmpty();
    }

    /** The re-register pass is over (nothing was left to join). */
    public static void onRegisterFinished(LorvaVelWrapper wrapper) {
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelWrapper", "register finished, groups: %d", wrapper.registeredGroups.size());
        } catch (UnsatisfiedLinkError e) {
        }
    }

    /**
     * The long link's answer to a join task (JoinGroupNativeCallback): code 0 marks each group
     * registered and tells its callback, any other code fails them.
     */
    public void onJoinGroupFromNative(int mode, int taskId, String[] groupIds, int code, int flags) {
        pendingGroups.remove(taskId);
        ArrayList<String> groups = new ArrayList<>();
        if (groupIds != null) {
            Collections.addAll(groups, groupIds);
        }
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelWrapper", "joinGroup answer mode: %d, taskid: %d, code: %d, flags: %d, groups: [%s]", mode, taskId, code, flags, buildGroupDescription(this, groups));
        } catch (UnsatisfiedLinkError e) {
        }
        if (code != 0) {
            notifyRegisterFailed(this, groups, "joinGroup failed, code: " + code);
            return;
        }
        for (String group : groups) {
            HeaderNames state = new HeaderNames();
            state.registered = true;
            dispatch.GuidStore.getInstance().states.put(group, state);
            ChannelCallback callback = registerCallbacks.remove(group);
            if (callback != null) {
                RegisterResult result = new RegisterResult();
                result.groupId = group;
                callback.onRegisterSucceed(result);
            }
        }
    }
}
