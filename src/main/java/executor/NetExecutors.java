package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that the NS transporter hands its callbacks to when they must not run on the caller's
 * thread (e.g. the no-network fast fail of a request).
 */
public final class NetExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private NetExecutors() {
    }
}
