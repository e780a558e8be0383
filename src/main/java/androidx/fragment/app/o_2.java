package androidx.fragment.app;

import app.netapi.GroupRegistries;
import app.netapi.SignalWrapper;

import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

import listener.ChannelCallback;
import registry.UnregisterCallback;
import vf.LiveCallback;

/**
 * A small holder the program builds by kind: kind 6 is the default connection options of the HTTP
 * connection pool (app.util.GameListHandler); kind 24 is the NS register API (AppBootstrap.initNetService
 * registers it on NSRegisterProtocol): group registrations go to the signal wrapper's group registry
 * (GroupRegistries.signal); kind 13 holds a request's start hook (c, a () -> Unit:
 * androidx.appcompat.widget.p3_2 kind 5 runs it when the request goes out). Other kinds are built
 * elsewhere (see their callers); add their members here.
 */
public final class o_2 implements NSRegisterApi {
    public final int kind;
    public Object c;

    public o_2(int kind) {
        this(null, kind);
    }

    public o_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    /** Kind 24: the signal wrapper's group registry. */
    private SignalWrapper groupRegistry() {
        SignalWrapper registry = GroupRegistries.signal;
        if (kind != 24 || registry == null) {
            throw new IllegalStateException(kind != 24 ? "kind " + kind + " is no register API" : "the signal wrapper is not made yet");
        }
        return registry;
    }

    @Override
    public void registerGroup(ArrayList<String> channelIdList, ChannelCallback callback) {
        registerGroupWithChanSel(channelIdList, 5, callback);
    }

    @Override
    public void registerGroupWithChanSel(ArrayList<String> channelIdList, int channelIdSel, ChannelCallback callback) {
        groupRegistry().registerGroupWithChanSel(channelIdList, channelIdSel, callback);
    }

    @Override
    public void registerLiveGroup(long anchorId, String channelId, LiveCallback callback) {
        groupRegistry().registerLiveGroup(anchorId, channelId, callback);
    }

    @Override
    public void unRegisterGroup(ArrayList<String> listChannelId, UnregisterCallback callback) {
        groupRegistry().unRegisterGroup(listChannelId, callback);
    }

    @Override
    public void unRegisterGroupWithChanSel(ArrayList<String> listChannelId, int channelIdSel, UnregisterCallback callback) {
        groupRegistry().unRegisterGroupWithChanSel(listChannelId, channelIdSel, callback);
    }

    @Override
    public void unRegisterLiveGroup(long anchorId, UnregisterCallback callback) {
        groupRegistry().unRegisterLiveGroup(anchorId, callback);
    }

    @Override
    public void unRegisterByUid(long anchorId, UnregisterCallback callback) {
        groupRegistry().unRegisterByUid(anchorId, callback);
    }

    @Override
    public void reRegisterGroupsIfNeed() {
        groupRegistry().reRegisterGroupsIfNeed();
    }
}
