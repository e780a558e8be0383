// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The result of one lookup under the name app.store.DnsService reads it by.
package ads.interstitial;

/** The IPv4 and IPv6 addresses one lookup found, as text; EMPTY when it found none. */
public final class DnsResult {
    public static final DnsResult EMPTY = new DnsResult(new String[0], new String[0]);

    public final String[] ipv4;
    public final String[] ipv6;

    public DnsResult(String[] ipv4, String[] ipv6) {
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
    }
}
