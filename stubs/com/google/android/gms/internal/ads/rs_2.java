// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public interface rs_2 {
    void i(Object error) throws android.os.RemoteException;

    void p1(int code, String message) throws android.os.RemoteException;

    void zzg(int code) throws android.os.RemoteException;

    void zzj() throws android.os.RemoteException;
}
