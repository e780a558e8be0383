// Stand-in for the OpenID device-ID SDK's service interface ("com.heytap.openid.IOpenID", bundled by the app, not on
// Maven Central): only what the app's service connection uses.
package app.credentials;

import android.os.IInterface;

/** The OpenID identifier service as the connection holds it. */
public interface OpenIdService extends IInterface {
}
