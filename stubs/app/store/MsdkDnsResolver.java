// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolver's entry under the name app.store.DnsService and app.util4.ObjectWrapper call it by. The
// HTTP DNS server query is not rebuilt: a lookup asks the system resolver.
package app.store;

import android.content.Context;

import ads.interstitial.DnsResult;
import app.hook.DnsOptions;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class MsdkDnsResolver {
    /** The options the resolver was initialised with (app.common.EventMapBuilder.initDnsService). */
    public static DnsOptions config;
    /** The application context given at init. */
    public static Context context;

    private MsdkDnsResolver() {
    }

    /**
     * The addresses of host, IPv4 and IPv6 apart. The channel and the two flags choose how the SDK
     * asks its server; the system resolver takes none of them.
     */
    public static DnsResult performLookup(String host, String channel, boolean first, boolean second) throws UnknownHostException {
        ArrayList<String> v4 = new ArrayList<>();
        ArrayList<String> v6 = new ArrayList<>();
        for (InetAddress address : InetAddress.getAllByName(host)) {
            (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
        }
        return new DnsResult(v4.toArray(new String[0]), v6.toArray(new String[0]));
    }
}
