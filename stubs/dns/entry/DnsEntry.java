// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): a cached answer, the ips
// and their record, as deviceid.TddiagConfigManager's DNS cache (mode 6, built by nothing) keeps it.
package dns.entry;

import java.util.Arrays;

public final class DnsEntry {
    public final String[] ips;
    public final Object record;

    public DnsEntry(String[] ips, Object record) {
        this.ips = ips;
        this.record = record;
    }

    @Override
    public String toString() {
        return "DnsEntry{ips=" + Arrays.toString(ips) + ", record=" + record + '}';
    }
}
