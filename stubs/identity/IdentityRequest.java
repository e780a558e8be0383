// Stand-in for the Samsung device-ID SDK's ID request (bundled by the app, not on Maven Central): the device-ID
// services are not rebuilt, so the request reports no ID (each result is null).
package identity;

/** An ID request: its listener (a results.ResultListener) hears the three IDs once the service connects. */
public final class IdentityRequest {
    public Object listener;

    /** The OAID: none. */
    public String primaryResult() {
        return null;
    }

    /** The VAID: none. */
    public String secondaryResult() {
        return null;
    }

    /** The AAID: none. */
    public String extraResult() {
        return null;
    }
}
