// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): a lookup request; hostnames
// is one host or several joined by ",".
package dns.entry;

public final class DnsRequest {
    public final String hostnames;

    public DnsRequest(String hostnames) {
        this.hostnames = hostnames;
    }
}
