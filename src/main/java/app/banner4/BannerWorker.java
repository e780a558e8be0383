package app.banner4;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A worker whose role is chosen by kind. Kind 12 is NSDetectNetMgr's: handler runs the detection
 * steps and timeouts on a thread of their own. The kinds of the other callers are theirs to add.
 */
public final class BannerWorker {
    public final int kind;
    public Object handler;
    /** The holder of the busy flag of the banner worker's load (ads.bridge.ResetBusyFlagTask). */
    public Object holder;

    public BannerWorker(int kind) {
        this.kind = kind;
        if (kind == 12) {
            HandlerThread thread = new HandlerThread("NSDetectNetMgr");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
    }
}
