/*
 * Marks the owner's session state as closed and finishes it when no request is still pending,
 * loading or done. Afterwards it starts a new load for the session if SdkCore reports enabled.
 * Request statuses are read from a map stored in the state's holder.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PendingStateTask extends SafeRunnable {
    public final TaskOwner owner;

    public PendingStateTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        List list;
        analytics.AnalyticsParam analyticsParam = this.owner.session.params;
        // A session without params or without a state skips the scan and goes straight to the
        // enabled check.
        SessionState sessionState = analyticsParam != null ? (SessionState) analyticsParam.state : null;
        if (sessionState != null) {
            // closed is set before the scan, so the state is marked closed even when a live
            // request keeps it from finishing.
            sessionState.closed = true;
            HashMap hashMap = (HashMap) ((analytics.AnalyticsParam) sessionState.holder.value).map;
            // A null or empty map gives an empty list, so the loop ends at once and finish(false)
            // runs.
            if (hashMap == null || hashMap.isEmpty()) {
                list = new ArrayList();
            } else {
                list = new ArrayList(hashMap.values());
            }
            Iterator it = list.iterator();
            // the state is finished only when no request has one of these statuses
            while (true) {
                if (it.hasNext()) {
                    Request request = (Request) it.next();
                    RequestStatus requestStatus = request.status;
                    // For example, a map holding one LOADING request breaks out here, so finish is
                    // never called on this run.
                    if (requestStatus == RequestStatus.PENDING || requestStatus == RequestStatus.LOADING || requestStatus == RequestStatus.DONE) {
                        break;
                    }
                } else {
                    sessionState.finish(false);
                    break;
                }
            }
        }
        boolean enabled;
        // The enabled check locks on the session object, not on SdkCore.
        synchronized (this.owner.session) {
            enabled = SdkCore.getInstance().isEnabled();
        }
        if (enabled) {
            AdLoader.load(this.owner.session);
        }
    }
}
