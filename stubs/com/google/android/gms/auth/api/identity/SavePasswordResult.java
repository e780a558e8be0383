// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// SavePasswordResult: the pending intent to start (null when nothing is to be shown).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class SavePasswordResult {
    public final PendingIntent pendingIntent;

    public SavePasswordResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
