/*
 * Delivers a stored Exception to one em_2 callback when run: kind 0 selects d and any other kind
 * selects c, which is the reverse of the bh0 mapping in ErrorDispatchRunnable.
 */
package app.dispatch4;

import yads.em_2;

public final class ExceptionDispatchRunnable implements Runnable {
    public final int kind;
    public final em_2 listener;
    public final Exception error;

    public ExceptionDispatchRunnable(em_2 listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.d(error);
                return;
            default:
                listener.c(error);
                return;
        }
    }
}
