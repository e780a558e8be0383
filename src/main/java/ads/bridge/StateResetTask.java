/*
 * Queued task that resets a ServiceContext by clearing its entries and queue and dropping its
 * current item.
 */
package ads.bridge;

public final class StateResetTask extends SafeRunnable {

    public final ServiceContext owner;

    public StateResetTask(ServiceContext owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        ServiceContext owner = this.owner;
        owner.entries.clear();
        owner.queue.clear();
        owner.current = null;
    }
}
