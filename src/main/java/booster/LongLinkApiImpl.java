package booster;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.netrequest.PushListener;
import app.netrequest.RequestBuilder;

import lorvavel.Call;
import lorvavel.PushStatInfoListener;
import lorvavel.transport.LinkListener;
import lorvavel.transport.Request;

/**
 * The long-link API that AppBootstrap.initNetService registers on NSLongLinkProtocol, over the
 * signal core (LorvaVelWrapper/LorvaVelClient) and the NS long-link transporter: it makes calls,
 * holds the push, link and stat listeners and the per-link settings (custom ips by channel, links
 * kept connected, auto-connect intervals, the cloud link's settings) for the core to read. The core
 * here is a stand-in that dials nothing (stubs/com/tencent/mars), so no push reaches the listeners.
 */
public final class LongLinkApiImpl implements NSLongLinkApi {
    public final MtpMarsTransporter transporter;
    public final Set<LinkListener> pushListeners = new CopyOnWriteArraySet<>();
    public final ConcurrentHashMap<LinkType, Set<PushListener>> linkPushListeners = new ConcurrentHashMap<>();
    public final Set<PushStatInfoListener> pushStatInfoListeners = new CopyOnWriteArraySet<>();
    /** Custom ips by link and channel ("code:channel"). */
    public final ConcurrentHashMap<String, String[]> customIps = new ConcurrentHashMap<>();
    public final Set<LinkType> keptLinks = new CopyOnWriteArraySet<>();
    public final ConcurrentHashMap<LinkType, Long> autoConnectIntervals = new ConcurrentHashMap<>();
    public volatile boolean cloudLinkUdpEnabled;
    public volatile long cloudLinkHeartbeatMs;

    public LongLinkApiImpl(MtpMarsTransporter transporter) {
        this.transporter = transporter;
    }

    @Override
    public int getShortLinkTraceLevel() {
        // The signal wrapper holds the level (refreshed from the dynamic config, GroupRegisterListener).
        return LorvaVelWrapper.getInstance().shortLinkTraceLevel;
    }

    @Override
    public void setCustomIPList(LinkType linkType, String[] ips, int channelId) {
        customIps.put(linkType.code + ":" + channelId, ips);
    }

    /** A call of request over the long link (the same request fields MtpMarsTransporter sends). */
    @Override
    public Call newCall(Request request) {
        RequestBuilder builder = new RequestBuilder();
        builder.cmdId = request.cmdId;
        builder.cgi = request.cgi;
        builder.retryCount = request.retryCount;
        builder.body = request.body;
        builder.channel = request.channel;
        builder.priority = request.priority;
        builder.noNetFastFail = request.encrypt;
        builder.networkStatusSensitive = request.networkStatusSensitive;
        builder.sendOnly = request.sendOnly;
        builder.limitFlow = request.needStat;
        builder.traceId = request.traceId;
        return LorvaVelWrapper.getInstance().newCall(builder.build());
    }

    @Override
    public void addPushListener(LinkListener observer) {
        pushListeners.add(observer);
    }

    @Override
    public boolean addPushListener(LinkType linkType, PushListener observer) {
        Set<PushListener> listeners = linkPushListeners.get(linkType);
        if (listeners == null) {
            linkPushListeners.putIfAbsent(linkType, new CopyOnWriteArraySet<PushListener>());
            listeners = linkPushListeners.get(linkType);
        }
        return listeners.add(observer);
    }

    @Override
    public boolean addPushStatInfoListener(PushStatInfoListener observer) {
        return pushStatInfoListeners.add(observer);
    }

    @Override
    public void removePushListener(LinkListener observer) {
        pushListeners.remove(observer);
    }

    @Override
    public boolean removePushListener(LinkType linkType, PushListener observer) {
        Set<PushListener> listeners = linkPushListeners.get(linkType);
        return listeners != null && listeners.remove(observer);
    }

    @Override
    public boolean removePushStatInfoListener(PushStatInfoListener observer) {
        return pushStatInfoListeners.remove(observer);
    }

    /** Keeps linkType connected from now on; true when it is connected now. */
    @Override
    public boolean makeSureLinkConnect(LinkType linkType) {
        keptLinks.add(linkType);
        return LorvaVelClient.getInstance().isLongLinkConnected(linkType);
    }

    /** Stops keeping linkType connected; true when it was kept. */
    @Override
    public boolean disconnectLongLink(LinkType linkType) {
        return keptLinks.remove(linkType);
    }

    @Override
    public void setLinkAutoConnectInterval(LinkType linkType, long interval) {
        autoConnectIntervals.put(linkType, interval);
    }

    @Override
    public void createCldLink(boolean isUdpEnable, long hbTimeInterval) {
        cloudLinkUdpEnabled = isUdpEnable;
        cloudLinkHeartbeatMs = hbTimeInterval;
    }

    @Override
    public void updateExperimentConfig(Map<String, String> experimentConfig) {
        LorvaVelWrapper.getInstance().updateExperimentConfig(experimentConfig);
    }

    /** The state of the default request link (4 connected, 0 before any report). */
    @Override
    @Deprecated
    public int getLinkStatus() {
        return LorvaVelClient.getInstance().getLinkState(LinkType.DEF_REQUEST_LONG_LINK);
    }
}
