// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): the one cache all lookups share.
package dns.provider;

import dns.cache.HostCache;

public final class CacheProvider {
    public static final HostCache shared = new HostCache();

    private CacheProvider() {
    }
}
