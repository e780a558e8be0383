// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** The ad request service's client callback: e0/s0 hand back the answer's file, a0 an error. */
public interface cw_2 {
    void e0(android.os.ParcelFileDescriptor descriptor, zzcbv request) throws android.os.RemoteException;

    void s0(android.os.ParcelFileDescriptor descriptor) throws android.os.RemoteException;

    void a0(Object error) throws android.os.RemoteException;
}
