// Stand-in for the Asus supplementary-DID SDK's binder proxy (bundled by the app, not on Maven Central): it wraps the
// remote binder and asks it nothing, so no ID is read through it.
package app.credentials;

import android.os.IBinder;

/** The remote Asus device-ID service, seen through its binder. */
public final class AsusDidProxy implements AsusDidService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
