// Stand-in for the Asus supplementary-DID SDK's client connection (bundled by the app, not on Maven Central): the
// connected service and whether it is connected; waiters on it are woken when that changes.
package asus;

/** The Asus device-ID client's connection state. */
public final class AsusIdConnection {
    /** The connected service (an app.credentials.AsusDidService), null while none is. */
    public volatile Object service;
    private boolean connected;

    public synchronized void setConnected(boolean connected) {
        this.connected = connected;
        notifyAll();
    }

    public synchronized boolean isConnected() {
        return connected;
    }
}
