// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// SaveAccountLinkingTokenResult: the pending intent to start (null when nothing is to be shown).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class SaveAccountLinkingTokenResult {
    public final PendingIntent pendingIntent;

    public SaveAccountLinkingTokenResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
