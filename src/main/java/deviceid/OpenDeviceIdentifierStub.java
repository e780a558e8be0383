/*
 * Turns a binder from a service connection into an `OpenDeviceIdentifier`.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class OpenDeviceIdentifierStub extends Binder implements OpenDeviceIdentifier {
	/**
	 * Null yields null. A binder in the same process that already implements the interface is
	 * returned directly, with no IPC. Any other binder is wrapped in a new proxy.
	 */
	public static OpenDeviceIdentifier asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
		if (queryLocalInterface != null && queryLocalInterface instanceof OpenDeviceIdentifier) {
			return (OpenDeviceIdentifier) queryLocalInterface;
		}
		OpenDeviceIdentifierProxy proxy = new OpenDeviceIdentifierProxy();
		proxy.remote = iBinder;
		return proxy;
	}
}
