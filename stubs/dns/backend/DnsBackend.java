// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): the resolver backend a cache
// instance is made with. Nothing calls its members.
package dns.backend;

public final class DnsBackend {
}
