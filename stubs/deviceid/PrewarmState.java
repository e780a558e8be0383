// Stand-in for the Samsung device-ID SDK's client state (bundled by the app, not on Maven Central): the connected
// service and the pending ID request that hears when it connects.
package deviceid;

import app.credentials.DeviceIdService;

/** The Samsung device-ID client: the service (null while none) and its pending request (an IdentityRequest). */
public final class PrewarmState {
    public volatile DeviceIdService service;
    public Object supplier;
}
