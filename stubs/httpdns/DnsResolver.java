// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.booster.core.DetectStepTask's async lookup calls.
package httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** The resolver's lookup; here the system resolver answers it. */
public final class DnsResolver {
    private DnsResolver() {
    }

    public static LookupResult lookup(LookupRequest request) {
        String[] ips;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(request.host);
            ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
        } catch (UnknownHostException e) {
            ips = new String[0];
        }
        return new LookupResult(ips, request.context);
    }
}
