// Stand-in for the Samsung device-ID SDK's service interface
// ("com.samsung.android.deviceidservice.IDeviceIdService", bundled by the app, not on Maven Central).
package app.credentials;

import android.os.IInterface;

/** The Samsung device-ID service as the connection holds it. */
public interface DeviceIdService extends IInterface {
}
