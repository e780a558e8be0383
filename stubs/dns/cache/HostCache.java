// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): the host -> entry cache.
package dns.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class HostCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
