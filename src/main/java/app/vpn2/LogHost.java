/*
 * Starts a dedicated handler thread for host logs when the class is initialized, and exposes a
 * Messenger for it. Messages sent to that Messenger are handled on this thread by a
 * ServiceMessageHandler built with 1, not on the sender's thread.
 */
package app.vpn2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Messenger;

public abstract class LogHost {

    public static final Messenger logMessenger;

    static {
        HandlerThread thread = new HandlerThread("booster-host-logs");
        thread.start();
        Looper logHostLooper = thread.getLooper();
        ServiceMessageHandler handlerCallback = new ServiceMessageHandler(1);
        Handler logHostHandler = new Handler(logHostLooper, handlerCallback);
        logMessenger = new Messenger(logHostHandler);
    }

    /** This process's log endpoint, as the worker's log registration (24) names it. */
    public static final Messenger mine = logMessenger;

}
