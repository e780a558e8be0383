/*
 * Receives message settings: cache limits, frequency and P2P switch maps, the registered URI set
 * and the unableLostMsg flag.
 */
package app.netapi;

import java.util.Map;
import java.util.Set;

public interface MessageConfigSink {
    void resetUnableLostMsg(boolean unableLostMsg);

    void updateFrequencyConfig(Map map);

    void updateGroupMsgMaxCacheCount(long count);

    void updateMsgMaxCacheCount(long count);

    void updateP2PEnableSwitch(Map map);

    void updateRegisterMsgUriSet(Set set);
}
