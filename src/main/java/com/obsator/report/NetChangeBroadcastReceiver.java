/*
 * Broadcast receiver that ignores the intent on every broadcast and posts a BaseRecord task built
 * with this receiver to the shared handler, to run after 500 ms.
 */
package com.obsator.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lag.BaseRecord;
import app.log.Logger2;

import threads.HandlerProvider;

public final class NetChangeBroadcastReceiver extends BroadcastReceiver {

    public static final int DEFAULT_NET_STATE = 0;
    public final Logger2 logger;

    public NetChangeBroadcastReceiver() {
        this.logger = new Logger2("NetChangeBroadcastReLog");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        HandlerProvider.get().postDelayed(new BaseRecord(this, 15), 500L);
    }
}
