/*
 * One-shot boolean result with queued callbacks: complete keeps only the first value, and later
 * calls return at once. It copies and clears the queue under the monitor, then calls each copied
 * callback not marked done with the stored result, outside the lock.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StartupResultHolder {

    public volatile Boolean result = null;
    public final ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();
    public boolean resolved = false;

    public final void complete(boolean result) {
        List<PendingCallback> toNotify;
        synchronized (this) {
            if (this.result != null) return;
            this.result = result;
            toNotify = CollectionsKt.toList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (PendingCallback pending : toNotify) {
            if (!pending.done) {
                pending.callback.invoke(result);
            }
        }
    }
}
