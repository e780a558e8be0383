/*
 * Client proxy over the `IBinder` in `remote`, using code 1 for the OAID string and code 2 for the
 * limit flag. Unlike the other proxies here, it lets `RemoteException` propagate to the caller.
 * Parcels are still recycled in `finally`.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifier {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean isLimited() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // The flag is sent as an int, and any nonzero value means true; for example, 1 gives
            // true and 0 gives false.
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final String getOaid() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
