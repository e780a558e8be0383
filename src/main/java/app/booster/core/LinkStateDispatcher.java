/*
 * Fans link state changes out to two listener groups: callbacks keyed by the integer state code in
 * typeListeners, and MgrHolder objects keyed by the matching LinkType in linkListeners. For each
 * holder, a detection task is posted to that holder's manager Handler, so detection runs on the
 * handler's thread rather than the caller's. Each group is iterated while holding its own map's
 * monitor, so code that synchronizes on the same map cannot change a set mid-loop.
 */
package app.booster.core;

import android.os.Handler;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.alvinia.MgrHolder;

import transport.NetStateListener;
import lorvavel.transport.StateCallback;

public final class LinkStateDispatcher implements StateCallback, NetStateListener {
    public final ConcurrentHashMap typeListeners = new ConcurrentHashMap();
    public final ConcurrentHashMap linkListeners = new ConcurrentHashMap();
    public int ipStackType = 1;

    public LinkStateDispatcher() {
        new AtomicBoolean(false);
    }

    /**
     * Reads the local IP stack code from the client, logs it, and uses the code as an index into
     * the array returned by the lookup call.
     */
    public static int getLocalIpStackType() {
        int localIPStack = LorvaVelClient.getInstance().getLocalIPStack();
        String str = androidx.activity.b.i(localIPStack, "getLocalIPStack: ");
        try {
            // UnsatisfiedLinkError is swallowed so that a missing native logger does not stop the
            // lookup.
            Log.d("HyNetUtilImpl", str);
        } catch (UnsatisfiedLinkError unused) {
        }
        return androidx.constraintlayout.core.d_2.c(4)[localIPStack];
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        synchronized (this.typeListeners) {
            Set listeners = (Set) this.typeListeners.get(i);
            if (listeners != null) {
                for (StateCallback stateCallback : (Set<StateCallback>) listeners) {
                    // Null entries in a listener set are skipped rather than failing the loop.
                    if (stateCallback != null) {
                        stateCallback.onStateChanged(i, z);
                    }
                }
            }
        }
        // Holders are looked up by LinkType.fromCode(i), not by the raw code used for
        // typeListeners.
        synchronized (this.linkListeners) {
            Set holders = (Set) this.linkListeners.get(com.dallevex.mtp.hyns.LinkType.fromCode(i));
            if (holders != null) {
                for (MgrHolder mgrHolder : (Set<MgrHolder>) holders) {
                    if (mgrHolder != null) {
                        com.dallevex.mtp.hyns.LinkType linkType = com.dallevex.mtp.hyns.LinkType.fromCode(i);
                        // The link info returned here is discarded.
                        LorvaVelClient.getInstance().getLinkInfo(linkType);
                        try {
                            Log.i("NSDtMgr", "req link status change, detect");
                        } catch (UnsatisfiedLinkError unused) {
                        }
                        ((Handler) mgrHolder.manager.handlerHolder.handler).post(new DetectStepTask(mgrHolder, 17));
                    }
                }
            }
        }
    }
}
