/*
 * Declares channel-group registration: register or unregister lists of channel ids, optionally
 * with a channel selector int, unregister by uid, and re-register groups on demand, with results
 * delivered through callbacks.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSRegisterProtocol;

import java.util.ArrayList;

import vf.LiveCallback;
import listener.ChannelCallback;
import registry.UnregisterCallback;

@Bind(NSRegisterProtocol.class)
public interface NSRegisterApi {
    /**
     * 注册(多个)
     *
     * @param channelIdList 频道
     */
    void registerGroup(ArrayList<String> channelIdList, ChannelCallback callback);
    /**
     * Works like registerGroup, but also passes channelIdSel alongside the list.
     */
    void registerGroupWithChanSel(ArrayList<String> channelIdList, int channelIdSel, ChannelCallback callback);
    /**
     * Deprecated anchor-based live registration, paired with the deprecated unRegisterLiveGroup
     * below.
     */
    @Deprecated
    void registerLiveGroup(long anchorId, String channelId, LiveCallback callback);
    /**
     * 取消注册(多个)
     */
    void unRegisterGroup(ArrayList<String> listChannelId, UnregisterCallback callback);
    void unRegisterGroupWithChanSel(ArrayList<String> listChannelId, int channelIdSel, UnregisterCallback callback);

    @Deprecated
    void unRegisterLiveGroup(long anchorId, UnregisterCallback callback);

    void unRegisterByUid(long anchorId, UnregisterCallback callback);

    void reRegisterGroupsIfNeed();
}
