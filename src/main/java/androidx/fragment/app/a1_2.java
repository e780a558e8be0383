package androidx.fragment.app;

import app.crash.session.NativeSessionDeferrer;
import deferral.ReadyHandler;

/**
 * A callback with its target; kind 17 (NativeSessionDeferrer's readiness handler) sets the
 * deferrer's delegate to the component once it is ready.
 */
public final class a1_2 implements ReadyHandler {
    public final int kind;
    public final Object target;

    public a1_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReady(Object component) {
        switch (kind) {
            case 17:
                ((NativeSessionDeferrer) target).delegate.set(component);
                return;
            default:
                throw new IllegalStateException("a1_2 kind " + kind);
        }
    }
}
