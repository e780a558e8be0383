package io.bidmachine.internal;

import android.os.StrictMode;

import threading.NamedThreadFactory;

/**
 * A task the program builds by kind, with an owner and its data. Kind 14 is the body of each
 * thread that threading.NamedThreadFactory (the image loader's executor threads) makes: when the
 * factory's flag is set, network use on the thread is fatal (StrictMode); then the runnable (data) runs,
 * and what it throws goes to the factory's uncaught-throwable strategy. Other kinds are built
 * elsewhere; add them here.
 */
public final class f0 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public f0(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 14) {
            NamedThreadFactory factory = (NamedThreadFactory) owner;
            if (factory.daemon) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
            }
            try {
                ((Runnable) data).run();
            } catch (Throwable t) {
                factory.priority.handle(t);
            }
            return;
        }
        throw new IllegalStateException("f0 kind " + kind + " is not written");
    }
}
