package androidx.appcompat.app;

import com.dallevex.lorvavel.core.SignalCall;

/**
 * A task whose role is chosen by kind; target holds what that role works on. Kind 12 is
 * SignalCall's: a call cancelled before or while it runs is answered, once, as a local task
 * cancelled (error type 10, code -7, the "local task cancelled" code of the NS error table).
 * The kinds of the other callers (9, 14, 15, 27) are theirs to add.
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
        if (kind == 12) {
            ((SignalCall) target).onResponse(10, null, -7);
        }
    }
}
