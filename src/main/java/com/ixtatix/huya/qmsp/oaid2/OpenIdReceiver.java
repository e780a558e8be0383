package com.ixtatix.huya.qmsp.oaid2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.monitor.IdHolder;
import deviceid.TddiagConfigManager;

/**
 * Told when the open ids change (TddiagConfigManager.registerIdChangeReceiver): the cached ids
 * expire, so the next queryId asks the provider again.
 */
public final class OpenIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TddiagConfigManager ids = TddiagConfigManager.getInstance();
        for (String type : new String[]{"udid", "oaid", "vaid", "aaid"}) {
            IdHolder holder = ids.getIdHolder(type);
            holder.expireTime = 0L;
        }
    }
}
