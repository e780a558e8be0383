// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.booster.core.DetectStepTask's async lookup calls.
package httpdns;

/** One async lookup: the host and the lookup's context (dnsconfig.LookupContext). */
public final class LookupRequest {
    public final String host;
    public final Object context;

    public LookupRequest(String host, Object context) {
        this.host = host;
        this.context = context;
    }
}
