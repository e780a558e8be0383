package androidx.appcompat.app;

import com.dallevex.lorvavel.core.SignalCall;

/**
 * A task whose role is chosen by kind; target holds what that role works on. Kind 12 is
 * SignalCall's: a call cancelled before or while it runs is answered, once, as a local task
 * cancelled (error type 10, code -7, the "local task cancelled" code of the NS error table).
 * Kind 9 is the connectivity receiver's (c0 kind 4): target is a Wrapper2 around the HTTP DNS
 * client, which looks its hosts up again on the new network.
 * The kinds of the other callers (14, 15, 27) are theirs to add.
 */
public final class n0 implements Runnable {
    public final Object target;
    public final int kind;

    public n0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((media.HttpDnsClient) ((app.shared.Wrapper2) target).target).onNetworkChanged();
        } else if (kind == 12) {
            ((SignalCall) target).onResponse(10, null, -7);
        }
    }
}
