/*
 * Holds a frame list, a maxFrames value of 30, a lazily resolved replay directory and a closed
 * flag, with lock guarding close.
 */
package screenshot;

import androidx.appcompat.widget.c0_2;
import androidx.compose.ui.layout.d0_2;

import app.monitor.TrackedLock;
import app.work2.AppContextProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import provider.ValueProvider;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReplayResources implements Closeable {
    public final ArrayList frames;
    public final int maxFrames;
    public final c0_2 context;
    public final Lazy replayDir;
    public final AtomicBoolean closed;

    public ReplayResources(c0_2 context) {
        this.context = context;

        this.closed = new AtomicBoolean(false);
        this.lock = new TrackedLock();
        new TrackedLock();
        this.replayDir = LazyKt.lazy(ValueProvider.REPLAY_DIR);
        ArrayList arrayList = new ArrayList();
        this.frames = arrayList;
        this.maxFrames = 30;
        new LinkedHashMap();
        LazyKt.lazy(new d0_2(this, 15));
    }

    @Override
    public final void close() {
        // Taking lock and releasing it at once makes close wait for any current holder before
        // closed is set.
        AppContextProvider.closeWithSuppression(this.lock.lockAndGet(), null);
        this.closed.set(true);
    }

    public final TrackedLock lock;
}
