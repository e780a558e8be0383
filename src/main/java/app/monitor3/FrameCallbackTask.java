/*
 * Wraps one FrameListener and a mode so that registering or unregistering it with
 * vsync.ConfigValue can be passed around and run as a Runnable.
 */
package app.monitor3;

import kotlin.jvm.internal.Intrinsics;

public final class FrameCallbackTask implements Runnable {
    /**
     * Only 0 is checked; every other value, such as 1, unregisters.
     */
    public final int mode;
    public final FrameListener listener;

    public FrameCallbackTask(FrameListener frameListener, int i) {
        this.mode = i;
        this.listener = frameListener;
    }

    // Mode 0 registers the listener with the looper monitor, any other mode unregisters it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FrameListener frameListener = this.listener;
                // Throws NullPointerException for a null listener before vsync.ConfigValue is
                // reached.
                Intrinsics.checkNotNullParameter(frameListener, "$listener");
                vsync.ConfigValue.register(frameListener);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                vsync.ConfigValue.unregister(this.listener);
                return;
        }
    }
}
