/*
 * Applies a link state report to the shared maps on BoosterConfig and fans it out to listeners. A
 * task from the five-argument constructor maps a status code to a link type. It records the new
 * state and server IP only when connected-ness changes, clears pending acks and tells link
 * listeners for the default push long link, then calls state callbacks registered for that type. A
 * task from the four-argument constructor records and reports the QUIC link state on every run.
 * Each shared map is touched only inside its own synchronized block.
 */
package app.push;

import com.tencent.mars.xlog.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import lorvavel.transport.LinkListener;
import lorvavel.transport.Servant;
import lorvavel.transport.StateCallback;

public final class LinkStateChangeTask implements Runnable {
    /**
     * 0 selects notifyLinkStatus and 1 the QUIC branch; it is fixed by the constructor used.
     */
    public final int mode;
    public final int state;
    public final BoosterConfig owner;
    public final String ip;
    public final int statusCode;

    /**
     * The reserved argument is not stored; statusCode is decoded into a link type, and state is
     * the new state.
     */
    public LinkStateChangeTask(BoosterConfig owner, int statusCode, int state, String ip, int reserved) {
        this.mode = 0;
        this.owner = owner;
        this.statusCode = statusCode;
        this.state = state;
        this.ip = ip;
    }

    private final void notifyLinkStatus() {
        com.dallevex.mtp.hyns.b from = com.dallevex.mtp.hyns.b.a(this.statusCode);
        Object[] objArr = {from.b, this.state, from.c};
        try {
            Log.i("HyMars", "link:%s status change:%d, type:%d", objArr);
        } catch (UnsatisfiedLinkError unused) {
        }
        // A code that maps to UNKNOWN_LINK is logged and nothing else happens.
        if (from != com.dallevex.mtp.hyns.b.UNKNOWN_LINK) {
            synchronized (this.owner.linkStates) {
                Integer num = (Integer) this.owner.linkStates.get(from);
                // nothing to report when the connected state has not changed
                if (num != null) {
                    // Example: stored 4 with new 4, or stored 2 with new 3, returns early without
                    // updating the map; stored 2 with new 4, or no stored value, falls through and
                    // records the state.
                    if (num.intValue() == 4) {
                        if (this.state == 4) {
                            return;
                        }
                    } else if (this.state != 4) {
                        return;
                    }
                }
                this.owner.linkStates.put(from, Integer.valueOf(this.state));
            }
            synchronized (this.owner.linkServants) {
                // A new Servant with the reported IP replaces any previous one for this link type.
                this.owner.linkServants.put(from, new Servant(this.ip));
            }
            // A change on the default push long link drops every id still waiting for
            // acknowledgement, then passes the raw state to each non-null link listener.
            if (from == com.dallevex.mtp.hyns.b.DEF_PUSH_LONG_LINK) {
                synchronized (this.owner.pendingAckIds) {
                    this.owner.pendingAckIds.clear();
                }
                synchronized (this.owner.linkListeners) {
                    for (LinkListener linkListener : (CopyOnWriteArraySet<LinkListener>) this.owner.linkListeners) {
                        if (linkListener != null) {
                            linkListener.onLinkStateChange(this.state);
                        }
                    }
                }
            }
            synchronized (this.owner.stateCallbacks) {
                // The key scan matches only the entry equal to this link type; each callback
                // receives the type's c value and whether the state is 4.
                for (com.dallevex.mtp.hyns.b linkType : (Set<com.dallevex.mtp.hyns.b>) this.owner.stateCallbacks.keySet()) {
                    if (linkType != null && from == linkType) {
                        Set<StateCallback> set = (Set) this.owner.stateCallbacks.get(linkType);
                        if (set != null) {
                            for (StateCallback stateCallback : set) {
                                if (stateCallback != null) {
                                    stateCallback.onStateChanged(from.c, this.state == 4);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                notifyLinkStatus();
                return;
            default:
                // In this mode statusCode holds the link state, and the state field is logged as
                // the current port.
                Object[] objArr = {Integer.valueOf(this.statusCode), this.ip, Integer.valueOf(this.state)};
                try {
                    Log.i("HyMars", "link:quic status change:%d, currentIP:%s, currentPort:%d", objArr);
                } catch (UnsatisfiedLinkError unused) {
                }
                // There is no change check here: every QUIC report overwrites the stored state and
                // reaches the callbacks.
                synchronized (this.owner.linkStates) {
                    this.owner.linkStates.put(com.dallevex.mtp.hyns.b.DEF_QUIC_LINK, Integer.valueOf(this.statusCode));
                }
                synchronized (this.owner.stateCallbacks) {
                    for (com.dallevex.mtp.hyns.b linkType : (Set<com.dallevex.mtp.hyns.b>) this.owner.stateCallbacks.keySet()) {
                        if (linkType != null && linkType == com.dallevex.mtp.hyns.b.DEF_QUIC_LINK) {
                            Set<StateCallback> set = (Set) this.owner.stateCallbacks.get(linkType);
                            if (set != null) {
                                for (StateCallback stateCallback : set) {
                                    if (stateCallback != null) {
                                        stateCallback.onStateChanged(linkType.c, this.statusCode == 4);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Builds a QUIC-mode task; the parameter order differs from the other constructor, with ip
     * third and state last.
     */
    public LinkStateChangeTask(BoosterConfig owner, int statusCode, String ip, int state) {
        this.mode = 1;
        this.owner = owner;
        this.statusCode = statusCode;
        this.ip = ip;
        this.state = state;
    }
}
