/*
 * Declares the long-link and short-link contract, mostly keyed by LinkType: building short-link
 * Calls from a Request, setting per-channel IP lists, forcing or dropping a long connection,
 * tuning its auto-connect interval, and pushing experiment config. Listeners come in three
 * add/remove pairs, for LinkListener, LinkType-scoped PushListener and PushStatInfoListener; only
 * the last two pairs report success as a boolean.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol;

import java.util.Map;

import lorvavel.Call;
import lorvavel.transport.LinkListener;
import app.netrequest.PushListener;
import lorvavel.PushStatInfoListener;
import lorvavel.transport.Request;

/**
 * Annotated with Bind naming NSLongLinkProtocol; getLinkStatus is deprecated, which leaves the
 * listener pairs as the non-deprecated way this contract exposes connection status.
 */
@Bind(NSLongLinkProtocol.class)
public interface NSLongLinkApi {

    /**
     * 获取短链接通道日志等级
     */
    int getShortLinkTraceLevel();

    /**
     * 设置按渠道下发ip
     */
    void setCustomIPList(LinkType linkType, String[] ips, int channelId);

    /**
     * 建立短链接Call
     */
    Call newCall(Request request);

    /**
     * 设置连接状况监听
     */
    void addPushListener(LinkListener observer);

    /**
     * 设置连接状况监听
     */
    boolean addPushListener(LinkType linkType, PushListener observer);

    /**
     * 设置连接状况监听
     */
    boolean addPushStatInfoListener(PushStatInfoListener observer);

    /**
     * 移除链接监听
     */
    void removePushListener(LinkListener observer);

    /**
     * 移除链接监听
     */
    boolean removePushListener(LinkType linkType, PushListener observer);

    /**
     * 移除链接监听
     */
    boolean removePushStatInfoListener(PushStatInfoListener observer);

    /**
     * 是否需要强制建立长连接; 强制建立的话，会保证长连接的一直存在。
     */
    boolean makeSureLinkConnect(LinkType linkType);

    /**
     * 断开长连接
     */
    boolean disconnectLongLink(LinkType linkType);

    /**
     * 设置默认连接 interval
     *
     * @param interval 时间间隔
     */
    void setLinkAutoConnectInterval(LinkType linkType, long interval);

    /**
     * 创建LinkClient
     */
    void createCldLink(boolean isUdpEnable, long hbTimeInterval);

    /**
     * 更新experimentConfig
     */
    void updateExperimentConfig(Map<String, String> experimentConfig);

    /**
     * 获取长连接状态
     */
    @Deprecated
    int getLinkStatus();
}
