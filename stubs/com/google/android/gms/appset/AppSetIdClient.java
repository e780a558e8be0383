// Stand-in for Google Play services' App Set ID client (com.google.android.gms.appset.AppSetIdClient).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
