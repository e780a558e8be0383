// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): the record of one host's
// answer: ips, client ip, TTLs, query and expiry times (ms) and its state flags.
package dns.record;

import java.util.Map;

public final class DnsRecord {
    public final int kind;
    public boolean cached;
    public int status;
    public String separator;
    public String clientIp;
    public Map ttls;
    public long expireAt;
    public long queryAt;
    public int count;
    public boolean expired;
    public boolean refreshing;
    public boolean stored;
    public String[] ips;

    public DnsRecord(int kind) {
        this.kind = kind;
    }

    /** The record is queried now and expires after its shortest TTL (seconds). */
    public long computeExpireAt(Map<String, Integer> ttls) {
        queryAt = System.currentTimeMillis();
        int shortest = Integer.MAX_VALUE;
        for (Integer ttl : ttls.values()) {
            shortest = Math.min(shortest, ttl);
        }
        return queryAt + shortest * 1000L;
    }
}
