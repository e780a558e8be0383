// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public interface rt {
    void a(com.google.android.gms.ads.internal.client.zze error) throws android.os.RemoteException;

    void zzf(String message) throws android.os.RemoteException;

    void Z0(gt_2 mapper) throws android.os.RemoteException;
}
