/*
 * Wraps three static a84 operations in a Runnable; the kind fixed at construction picks which one
 * run applies to target.
 */
package app.dispatch4;

import yads.a84;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final a84 target;

    public ActionRunnable(a84 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a84.b(target);
                return;
            case 1:
                a84.c(target);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to a84.a.
            default:
                a84.a(target);
        }
    }
}
