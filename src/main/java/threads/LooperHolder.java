package threads;

import android.os.Handler;
import android.os.Looper;

/**
 * The loopers of the monitor's shared background threads ("VelleVel_Dump" and "VelleVel_Monitor")
 * and the handlers posted to them; each is created lazily by AppUtils.
 */
public final class LooperHolder {
    public static volatile Looper dumpLooper;
    public static Handler dumpHandler;
    public static volatile Looper monitorLooper;
    public static Handler monitorHandler;

    private LooperHolder() {
    }
}
