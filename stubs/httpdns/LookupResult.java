// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.booster.core.DetectStepTask's async lookup calls.
package httpdns;

/** The answer of a lookup: the addresses found (empty when none) and the request's context. */
public final class LookupResult {
    public final String[] ips;
    public final Object context;

    public LookupResult(String[] ips, Object context) {
        this.ips = ips;
        this.context = context;
    }
}
