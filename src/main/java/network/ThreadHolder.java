package network;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread the NS HTTP transport hands its answers over on (VolleyRequest touches it when the
 * class loads; VolleyNetService gives it to its queue's delivery).
 */
public final class ThreadHolder {
    public static final ThreadHolder instance = new ThreadHolder();

    public final Handler handler;

    private ThreadHolder() {
        HandlerThread thread = new HandlerThread("NS-HttpDelivery");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
}
