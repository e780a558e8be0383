// Stand-in for the OpenID device-ID SDK's binder stub constant (bundled by the app, not on Maven Central).
package app.credentials;

/** The constant the service connection reads before it wraps the OpenID binder. */
public final class OpenIdConstants {
    public static final int VALUE = 0;

    private OpenIdConstants() {
    }
}
