package ads.bridge;

import androidx.appcompat.app.d0;

import org.json.JSONObject;

/**
 * Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): its settings. No
 * config is fetched and the SDK never starts here, so every config is empty and the defaults hold.
 */
public class SdkSettings extends d0 {
    public final String enabledKey = "fallback_enabled";
    public final String scaleFactorKey = "scale_factor";
    public Membership membership;
    public final d0 jsonHolder = new ConfigHolder(new JSONObject(), null);
    public final ConfigHolder configHolder;
    private volatile boolean started;

    public SdkSettings() {
        JSONObject config = new JSONObject();
        this.a = config;
        this.configHolder = new ConfigHolder(config, new ClientConfig(config));
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public synchronized JSONObject g() {
        return (JSONObject) a;
    }
}
