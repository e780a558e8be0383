// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.booster.core.DetectStepTask's async lookup calls.
package dnsconfig;

/** A lookup's context: its config, whose stage is 2 for a retry. */
public final class LookupContext {
    public final Config config;

    public LookupContext(Config config) {
        this.config = config;
    }

    public static final class Config {
        public int stage;
    }
}
