package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the BidMachine SDK (a mediation network's config: it keeps the settings it is given; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public abstract class NetworkConfig {
    public final Map<String, String> networkParams;
    public final Map<AdFormat, Map<String, String>> mediationConfigs = new HashMap<>();

    public NetworkConfig(Map<String, String> networkParams) {
        this.networkParams = networkParams;
    }

    public NetworkConfig withMediationConfig(AdFormat format, Map<String, String> config) {
        mediationConfigs.put(format, config);
        return this;
    }
}
