// Stand-in for the ZUI device-ID SDK's connection callback (bundled by the app, not on Maven Central).
package callbacks;

/** Told when the device-ID service has connected. */
public interface ConnectionCallback {
    void onConnected();
}
