package io.bidmachine;

import android.os.Messenger;

/**
 * A VPN worker session's host: b is the host process's messenger (read as value by VpnController),
 * c the elapsedRealtime at which the host first saw the tunnel ready. Both are set and read across
 * threads.
 */
public final class Waiter {
    public volatile Object b;
    public volatile Object c;

    /** Whether messenger is this session's host (Messenger equality compares the binders). */
    public boolean b(Messenger messenger) {
        return messenger != null && messenger.equals(b);
    }

    public Object getValue() {
        return b;
    }

    public void setValue(Object value) {
        b = value;
    }
}
