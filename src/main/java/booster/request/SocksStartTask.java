/*
 * Runs as a Callable. this.target is a one-shot guard for this task, and the session's own target
 * flag, when set, skips or undoes the start. Starting stops any previous tunnel, records the
 * session as active, then starts the native side with the descriptor and then the server. Whether
 * the descriptor is closed depends on whether the session became active.
 */
package booster.request;

import android.os.ParcelFileDescriptor;

import androidx.activity.e0;

import app.adapter.DispatchAdapter;

import socks.AnalyticsParam;

import kotlin.Unit;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the Socks tunnel for a session at most once. Unless the session owns the tunnel afterwards,
 * the descriptor is closed; an owning session that was cancelled stops the tunnel again.
 */
public final class SocksStartTask implements Callable<Unit> {
    public final AtomicBoolean target;
    public final DispatchAdapter session;
    public final AnalyticsParam tunnel;
    public final ParcelFileDescriptor pfd;

    public SocksStartTask(AtomicBoolean target, DispatchAdapter session, AnalyticsParam tunnel, ParcelFileDescriptor pfd) {
        this.target = target;
        this.session = session;
        this.tunnel = tunnel;
        this.pfd = pfd;
    }

    @Override
    public Unit call() throws IOException {
        DispatchAdapter session = this.session;
        AtomicBoolean target = (AtomicBoolean) session.target;
        AnalyticsParam tunnel = this.tunnel;
        Closeable pfd = this.pfd;
        // compareAndSet lets only the first call run the body; later calls return Unit without
        // touching the tunnel or the descriptor.
        if (this.target.compareAndSet(false, true)) {
            try {
                if (!target.get()) {
                    if (!tunnel.stop()) {
                        throw new IllegalStateException("Previous Socks tunnel has not stopped");
                    }
                    // The session flag is checked again after stop(), since it may have been set
                    // while stopping.
                    if (!target.get()) {
                        tunnel.activeSession = session;
                        // The || short-circuits: if the descriptor start returns false, the server
                        // starter is never invoked.
                        if (!(Boolean) ((FdStartFunction) tunnel.fdStarter).invoke(pfd)
                                || !(Boolean) ((e0) tunnel.serverStarter).invoke()) {
                            throw new IllegalStateException("Socks native start failed");
                        }
                    }
                }
            } finally {
                // If the session never became active (its flag was already set, or stop() threw
                // first), the descriptor is closed here. Otherwise it stays open for the tunnel.
                if (tunnel.activeSession != session) {
                    pfd.close();
                } else if (target.get()) {
                    // An active session whose flag was set stops the tunnel again.
                    tunnel.stop();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
