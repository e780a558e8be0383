// Stand-in for the Google consent SDK internals under their minified names (not served): only the members the code calls; no consent form runs.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A serial executor: runs the tasks one at a time on a background thread. */
public class e0 implements Executor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
