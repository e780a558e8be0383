package com.obsator.swtich;

import java.util.AbstractMap;

/**
 * Told of the remote switch config: the whole config after each fetch (SwitchConfig.listeners),
 * or the value of one observed key. A listener overrides the one it needs.
 */
public interface SwitchListener {
    default void onConfigChanged(AbstractMap<String, ?> config) {
    }

    default void onRemoteConfig(String value) {
    }
}
