/*
 * Posts a stored bh0 event to one of two em_2 callbacks when run: kind 0 selects c and any other
 * kind selects d.
 */
package app.dispatch4;

import yads.bh0;
import yads.em_2;

public final class ErrorDispatchRunnable implements Runnable {
    public final int kind;
    public final em_2 listener;
    public final bh0 event;

    public ErrorDispatchRunnable(em_2 listener, bh0 event, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.c(event);
                return;
            default:
                listener.d(event);
                return;
        }
    }
}
