// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.common.EventMapBuilder.initDnsService calls.
package app.hook;

/** The resolver's init options: a mode, the DNS account id and key, and the encryption channel. */
public class DnsOptions {
    public final int mode;
    public final String dnsId;
    public final String dnsKey;
    public final String channel;

    public DnsOptions(int mode, String dnsId, String dnsKey, String channel) {
        this.mode = mode;
        this.dnsId = dnsId;
        this.dnsKey = dnsKey;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "DnsOptions{mode=" + mode + ", dnsId=" + dnsId + ", channel=" + channel + "}";
    }
}
