package lag;

import app.booster2.SolteZoManager;

/**
 * A task posted to the main thread, chosen by kind. Kind 19 (app.grid.DialogCallback, the
 * reconnect after the "close the other game" dialog): the manager's boost request, sent once the
 * connecting boosters have been stopped, as SolteZoManager's own delayed retry sends it.
 */
public final class BaseRecord implements Runnable {
    public final Object target;
    public final int kind;

    public BaseRecord(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19:
                ((SolteZoManager) this.target).sendBoostRequest();
                return;
            default:
                throw new IllegalStateException("BaseRecord kind " + this.kind + " has no task");
        }
    }
}
