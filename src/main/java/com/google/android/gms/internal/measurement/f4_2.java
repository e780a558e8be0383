package com.google.android.gms.internal.measurement;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

/**
 * The app's keep-alive helper under its short name (kind 8: BoosterService): while the tunnel
 * runs it holds a partial wake lock, so the CPU keeps moving the VPN's traffic with the screen off.
 */
public final class f4_2 {
    public final int a;
    private PowerManager.WakeLock wakeLock;

    public f4_2(int kind) {
        this.a = kind;
    }

    /** Takes the wake lock for service; a second call while held does nothing. */
    public synchronized void i(Service service) {
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        PowerManager manager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
        if (manager == null) {
            return;
        }
        wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "booster:keepalive");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
    }

    /** Releases the wake lock if held. */
    public synchronized void b() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
