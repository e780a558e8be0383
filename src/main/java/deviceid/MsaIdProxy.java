/*
 * Client proxy that calls a remote identifier service over the `IBinder` in `remote`. Each call
 * writes the interface token and makes a blocking `transact` with its own code: 3 for `getOaid`, 5
 * for `getVaid`, 6 for `reset`. The getters read one string reply. On `RemoteException`, each call
 * prints the stack trace and the getters return an empty string, not null. Parcels are recycled in
 * `finally`.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MsaIdProxy implements MsaIdInterface {
    public IBinder remote;

    public final String getOaid() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getVaid() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void reset() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(6, obtain, obtain2, 0);
            // The reply is checked only for a remote exception; `reset` reads no result.
            obtain2.readException();
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

}
