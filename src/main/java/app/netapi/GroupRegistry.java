/*
 * Registers and unregisters groups in several ways: by a plain list, by a list with a chanSel
 * value, by a live id with a group id, or by a uid. Each of these reports through a callback,
 * while reRegisterGroupsIfNeed takes no arguments.
 */
package app.netapi;

import java.util.ArrayList;

import listener.ChannelCallback;
import vf.LiveCallback;
import registry.UnregisterCallback;

public interface GroupRegistry {
    void reRegisterGroupsIfNeed();

    void registerGroupWithChanSel(ArrayList arrayList, int chanSel, ChannelCallback channelCallback);

    void registerLiveGroup(long liveId, String groupId, LiveCallback liveCallback);

    void unRegisterByUid(long uid, UnregisterCallback unregisterCallback);

    void unRegisterGroup(ArrayList arrayList, UnregisterCallback unregisterCallback);

    void unRegisterGroupWithChanSel(ArrayList arrayList, int chanSel, UnregisterCallback unregisterCallback);

    void unRegisterLiveGroup(long liveId, UnregisterCallback unregisterCallback);
}
