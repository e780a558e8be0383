package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import device.battery.BatteryMonitor;

/**
 * Broadcast receiver whose work is picked by kind. Kind 2 (BatteryMonitor.register) keeps the
 * latest battery-changed reading in BatteryMonitor.
 */
public final class nw0 extends BroadcastReceiver {
    public final int kind;

    public nw0(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 2 || intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        BatteryMonitor monitor = BatteryMonitor.INSTANCE;
        BatteryMonitor.batteryIntent = intent;
        monitor.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        monitor.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The extra is in tenths of a degree Celsius.
        monitor.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -10) / 10.0f;
        monitor.lastUpdate = System.currentTimeMillis();
    }
}
