// Stand-in for the Asus supplementary-DID SDK's binder stub constant (bundled by the app, not on Maven Central).
package app.credentials;

/** The constant the service connection reads before it wraps the Asus binder. */
public final class AsusIdConstants {
    public static final int VALUE = 0;

    private AsusIdConstants() {
    }
}
