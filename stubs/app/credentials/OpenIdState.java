// Stand-in for the OpenID device-ID SDK's client state (bundled by the app, not on Maven Central): the connected
// service and the lock a caller waits on until the connection hands it over.
package app.credentials;

/** The OpenID client's connection: the service (null while none) and the lock its waiters wait on. */
public final class OpenIdState {
    public volatile OpenIdService service;
    public final Object lock = new Object();
}
