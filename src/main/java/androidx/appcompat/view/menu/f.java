package androidx.appcompat.view.menu;

import app.tracking.ViewTracker;

import java.util.Map;

/**
 * One Runnable for several deferred actions chosen by kind. Kind 4: a tracker reports one event
 * (owner the ViewTracker, a the repo map, b the event key, c the common params).
 */
public final class f implements Runnable {
    public final Object owner;
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public f(Object owner, Object a, Object b, Object c, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((ViewTracker) owner).session.report((Map) a, (String) b, (Map) c);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
