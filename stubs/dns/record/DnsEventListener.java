// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): a cache instance's network
// change listener (deviceid.TddiagConfigManager mode 6 registers one with dns.network.NetworkMonitor).
package dns.record;

public final class DnsEventListener {
    public final Object cache;

    public DnsEventListener(Object cache) {
        this.cache = cache;
    }
}
