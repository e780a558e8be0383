/*
 * A Runnable that acts on a shared NSDetectNetMgr. The action depends on the type fixed at
 * construction and runs on whichever thread calls run.
 */
package app.alvinia;

import android.os.Handler;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.tencent.mars.xlog.Log;

import app.booster.core.DetectStepTask;

/**
 * Scheduled entry point; type 0 starts a shared detection, type 1 hands the step to the worker
 * thread, any other type also resets detectCountInWindow.
 */
public final class ScheduledDetectTask implements Runnable {
    public final int type;
    public final NSDetectNetMgr manager;

    public ScheduledDetectTask(NSDetectNetMgr manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.manager.startDetect(null, true);
                break;
            case 1:
                // Log.i can fail with UnsatisfiedLinkError. The error is ignored so that the
                // detection step is still posted.
                try {
                    Log.i("NSDtMgr", "NSDT interval 10 min , start detect");
                } catch (UnsatisfiedLinkError unused) {
                }
                ((Handler) this.manager.handlerHolder.handler).post(new DetectStepTask(this, 18));
                break;
            default:
                this.manager.startDetect(null, true);
                // The counter is cleared only after startDetect returns.
                NSDetectNetMgr.detectCountInWindow = 0;
                break;
        }
    }
}
