// Stand-in: a Play services internal executor (not served) under its short name wa1; runs the
// tasks it is given one at a time, in order, on one background thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class wa1 implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread worker = new Thread(runnable, "wa1");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
