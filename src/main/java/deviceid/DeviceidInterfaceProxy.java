/*
 * Client proxy that calls a remote device-id service over a raw `IBinder`, which must be set in
 * `remote` before use. Each call writes the interface token and any argument, makes a blocking
 * `transact` with a fixed code, then reads back one string. A `RemoteException` yields null, and
 * both parcels are recycled on every path.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceidInterfaceProxy implements DeviceidInterface {
    public IBinder remote;
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getDeviceId() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            // Code 1 takes no argument, while code 5 below takes a package name. Flag 0 makes the
            // call wait for the reply.
            this.remote.transact(1, obtain, obtain2, 0);
            // `readException` rethrows any exception the service wrote into the reply; those are
            // not `RemoteException`s and escape this method.
            obtain2.readException();
            return obtain2.readString();
        } catch (RemoteException ignored) {
            return null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final String getDeviceIdForPackage(String str) {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            obtain.writeString(str);
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } catch (RemoteException ignored) {
            return null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

}
