// Stand-in: Play measurement's client (the analytics SDK is not served): connect gives the
// scheduler its work runs on.
package app.referrer;

public final class ReferrerClient {
    private final ServiceClient client = new ServiceClient();

    public ServiceClient connect() {
        return client;
    }
}
