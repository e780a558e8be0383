// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): a lookup configuration; its
// settings' id names it in the log.
package dns.config;

public final class DnsConfig {
    public final Settings settings;

    public DnsConfig(Settings settings) {
        this.settings = settings;
    }

    public static final class Settings {
        public int id;
    }
}
