// Stand-in for the Samsung device-ID SDK's binder stub constant (bundled by the app, not on Maven Central).
package app.credentials;

/** The constant the service connection reads before it wraps the Samsung binder. */
public final class SamsungIdConstants {
    public static final int VALUE = 0;

    private SamsungIdConstants() {
    }
}
