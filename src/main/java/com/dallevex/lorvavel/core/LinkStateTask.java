/*
 * Carries one of three deferred actions, chosen by constructor through kind, and performs it when
 * run. Kind 0 applies a link state change to ClientCore: it updates the state map, replaces the
 * link token, clears the push cache and tells push listeners when the link is the push long link,
 * and then tells the state listeners registered for that link. Kind 1 records a QUIC status and
 * tells only the QUIC listeners. Kind 2 forwards a resize to the tabs callback. The same code,
 * status and data fields mean different things in each kind.
 */
package com.dallevex.lorvavel.core;

import android.os.Bundle;

import app.netrequest.PushListener;
import lorvavel.transport.StateCallback;
import app.netrequest.Token;

import com.dallevex.mtp.hyns.LinkType;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import tabs.TabsCallbackStub;

public final class LinkStateTask implements Runnable {
    public final Object client;
    public final int code;
    public final int status;
    public final Object data;
    public final int kind;

    /**
     * Kind 2: code, status and data are later passed unchanged to onActivityResized.
     */
    public LinkStateTask(TabsCallbackStub lyWebViewClient, int i, int i2, Bundle bundle) {
        this.kind = 2;
        this.client = lyWebViewClient;
        this.code = i;
        this.status = i2;
        this.data = bundle;
    }

    /**
     * Kind 0: code is the link code for LinkType.fromCode, status is the new state, and data
     * becomes the link token. The trailing int is not stored.
     */
    public LinkStateTask(ClientCore clientCore, int i, int i2, String str, int i3) {
        this.kind = 0;
        this.client = clientCore;
        this.code = i;
        this.status = i2;
        this.data = str;
    }

    /**
     * Kind 1: going by the log format, code is the QUIC status, data is the current IP and status
     * is the current port.
     */
    public LinkStateTask(ClientCore clientCore, int i, String str, int i2) {
        this.kind = 1;
        this.client = clientCore;
        this.code = i;
        this.data = str;
        this.status = i2;
    }

    /**
     * Unlike kind 0, this stores the code every time, with no same-side check, and then notifies
     * with connected meaning code equals 4.
     */
    private void notifyQuicStatus() {
        // If the native logging call fails to link, the message is dropped and the state update
        // still goes ahead.
        try {
            Object[] objArr = new Object[3];
            objArr[0] = this.code;
            objArr[1] = (String) this.data;
            objArr[2] = this.status;
            Log.i("HyMars", "link:quic status change:%d, currentIP:%s, currentPort:%d", objArr);
        } catch (UnsatisfiedLinkError e) {
        }
        ConcurrentHashMap<LinkType, Integer> concurrentHashMap = ((ClientCore) this.client).linkStates;
        synchronized (concurrentHashMap) {
            ((ClientCore) this.client).linkStates.put(LinkType.DEF_QUIC_LINK, Integer.valueOf(this.code));
        }
        ConcurrentHashMap<LinkType, Set<StateCallback>> concurrentHashMap2 = ((ClientCore) this.client).linkListeners;
        synchronized (concurrentHashMap2) {
            // Only listeners registered under DEF_QUIC_LINK are called; the loop skips every other
            // key.
            for (LinkType endpoint : ((ClientCore) this.client).linkListeners.keySet()) {
                if (endpoint != null) {
                    if (endpoint == LinkType.DEF_QUIC_LINK) {
                        Set<StateCallback> hashSet = ((ClientCore) this.client).linkListeners.get(endpoint);
                        if (hashSet == null) {

                        } else {
                            for (StateCallback stateListener : hashSet) {
                                if (stateListener != null) {
                                    stateListener.onStateChanged(endpoint.code, this.code == 4);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 falls to default, which treats client as a TabsCallbackStub.
        switch (this.kind) {
            case 0:
                ClientCore clientCore = (ClientCore) this.client;
                int code = this.code;
                int status = this.status;
                LinkType link = LinkType.fromCode(code);
                try {
                    Log.i("HyMars", "link:%s status change:%d, type:%d", link.label, Integer.valueOf(status), Integer.valueOf(link.code));
                } catch (UnsatisfiedLinkError e) {
                }
                // Unknown codes are logged but change no state, token or listener.
                if (link == LinkType.UNKNOWN_LINK) {
                    return;
                }
                ConcurrentHashMap<LinkType, Integer> concurrentHashMap = clientCore.linkStates;
                synchronized (concurrentHashMap) {
                    Integer num = clientCore.linkStates.get(link);
                    // ignore updates that keep the link on the same side of the connected state (4)
                    if (num != null) {
                        if (num.intValue() == 4) {
                            if (status == 4) {
                                return;
                            }
                        } else if (status != 4) {
                            return;
                        }
                    }
                    // This is reached only on a first report or when the state crosses 4. For
                    // example, a stored 2 followed by 4 stores 4, and a stored 4 followed by 1
                    // stores 1. A stored 2 followed by 3 already returned above, which also skips
                    // the token update and every notification.
                    clientCore.linkStates.put(link, Integer.valueOf(status));
                }
                ConcurrentHashMap<LinkType, Token> concurrentHashMap2 = clientCore.linkTokens;
                synchronized (concurrentHashMap2) {
                    // The token is replaced on every accepted change and wraps the string passed
                    // at construction.
                    clientCore.linkTokens.put(link, new Token((String) this.data));
                }
                if (link == LinkType.DEF_PUSH_LONG_LINK) {
                    // Cached pushes are dropped before push listeners hear the new raw status.
                    synchronized (clientCore.pushCache) {
                        clientCore.pushCache.clear();
                    }
                    CopyOnWriteArraySet<PushListener> copyOnWriteArraySet2 = clientCore.pushStateListeners;
                    synchronized (copyOnWriteArraySet2) {
                        Iterator<PushListener> it = clientCore.pushStateListeners.iterator();
                        while (it.hasNext()) {
                            PushListener next = it.next();
                            if (next != null) {
                                next.onLinkStateChange(status);
                            }
                        }
                    }
                }
                ConcurrentHashMap<LinkType, Set<StateCallback>> concurrentHashMap3 = clientCore.linkListeners;
                synchronized (concurrentHashMap3) {
                    for (LinkType endpoint : clientCore.linkListeners.keySet()) {
                        if (endpoint != null && link == endpoint) {
                            Set<StateCallback> hashSet = clientCore.linkListeners.get(endpoint);
                            if (hashSet == null) {

                            } else {
                                for (StateCallback stateListener : hashSet) {
                                    if (stateListener != null) {
                                        // Listeners get the link's own code and a connected flag,
                                        // which is true only when status is 4.
                                        stateListener.onStateChanged(link.code, status == 4);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                notifyQuicStatus();
                return;
            default:
                ((TabsCallbackStub) this.client).callback.onActivityResized(this.code, this.status, (Bundle) this.data);
                return;
        }
    }
}
