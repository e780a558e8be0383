// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): a lookup answer: the ips
// (with several hosts each "host:ip"), the TTL per host (or under "onehost" for one host) and the
// client ip the server saw. EMPTY is the answer with nothing.
package dns.response;

import java.util.HashMap;

public final class DnsResponse {
    public static final DnsResponse EMPTY = new DnsResponse(new String[0], new HashMap<>(), "0");

    public final String[] ips;
    public final HashMap ttls;
    public final String clientIp;

    public DnsResponse(String[] ips, HashMap ttls, String clientIp) {
        this.ips = ips;
        this.ttls = ttls;
        this.clientIp = clientIp;
    }
}
