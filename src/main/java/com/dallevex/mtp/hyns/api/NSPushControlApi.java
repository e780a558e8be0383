package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSPushControlProtocol;

import java.util.Map;
import java.util.Set;

/**
 * Calls on this interface are served by NSPushControlProtocol: the push channel's settings, handed
 * on to the signal client.
 */
@Bind(NSPushControlProtocol.class)
public interface NSPushControlApi {
    void resetUnableLostMsg(boolean enable);

    void updateExperimentConfig(Map map);

    void updateFrequencyConfig(Map map);

    void updateGroupMsgMaxCacheCount(long count);

    void updateMsgMaxCacheCount(long count);

    void updateP2PEnableSwitch(Map map);

    void updateRegisterMsgUriSet(Set set);
}
