// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): per-host lookup statistics.
// Nothing reads them.
package dns.record;

public final class DnsStats {
}
