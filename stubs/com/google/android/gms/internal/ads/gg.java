// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class gg {
    private final String descriptor;

    public gg(String descriptor) {
        this.descriptor = descriptor;
    }

    /** A parcel with the interface token written first. */
    public android.os.Parcel zzcZ() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** A one-way call: no remote service here, so the parcel is only recycled. */
    public void zzdb(int code, android.os.Parcel data) throws android.os.RemoteException {
        data.recycle();
    }
}
