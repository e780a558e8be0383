// Stand-in for Google Play services' App Set ID API (com.google.android.gms.appset), which no registry here
// serves: the client reads no App Set ID (there is no Play services on this host), so its task fails.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSet {

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient() {
            @Override
            public Task<AppSetIdInfo> getAppSetIdInfo() {
                return Tasks.forException(new IllegalStateException("App Set ID service not available"));
            }
        };
    }
}
