package app.diag;

import com.dallevex.security.hydeviceid.NativeBridge;

/** Runnables by kind. 1: starts the device-id native library (queued on NativeTaskRunner.executor). */
public final class TaskRunnable implements Runnable {
    public final int kind;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            NativeBridge.init();
        } else {
            throw new IllegalArgumentException("No task of kind " + kind);
        }
    }
}
