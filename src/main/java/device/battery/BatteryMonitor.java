/*
 * Keeps one shared battery monitor. Its fields start at sentinel values: -1 for level, scale and
 * temperature, and 0 for the update time. register subscribes to battery-change broadcasts once
 * and stores the sticky intent that the registration returns.
 */
package device.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.android.gms.internal.ads.nw0;

import io.bidmachine.s2_2;

public final class BatteryMonitor {
    public static final BatteryMonitor INSTANCE;

    public boolean registered;

    public int level;

    public int scale;

    public long lastUpdate;

    public float temperature;

    public static Intent batteryIntent;

    public BatteryManager batteryManager;

    static {
        BatteryMonitor monitor = new BatteryMonitor();
        monitor.registered = false;
        monitor.level = -1;
        monitor.scale = -1;
        monitor.lastUpdate = 0;
        monitor.temperature = -1.0f;
        INSTANCE = monitor;
    }

    public static void register() {
        final BatteryMonitor monitor = INSTANCE;
        if (monitor.registered) {
            return;
        }

        Context ctx = s2_2.j();

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        monitor.batteryManager = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
        // registerReceiver returns the most recent sticky ACTION_BATTERY_CHANGED intent, so
        // batteryIntent holds current battery data at once, before any new broadcast arrives.
        batteryIntent = ctx.registerReceiver(new nw0(2), filter);
        monitor.registered = true;
    }
}
