// Stand-in for the Samsung device-ID SDK's binder proxy (bundled by the app, not on Maven Central): it wraps the
// remote binder and asks it nothing, so no ID is read through it.
package app.credentials;

import android.os.IBinder;

/** The remote Samsung device-ID service, seen through its binder. */
public final class DeviceIdProvider implements DeviceIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
