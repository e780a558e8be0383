/*
 * Runnable whose mode picks one of three jobs for a StrategyCallback: mode 0 runs start once, mode
 * 1 waits for the owner's deadline and then marks it expired, and any other mode refreshes and
 * repeats. Repeats post a fresh task with the same mode to the shared Scheduler.
 */
package app.monitor5;

public final class PeriodicTask implements Runnable {
    public final StrategyCallback owner;
    public final int mode;

    public PeriodicTask(StrategyCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    StrategyCallback.start(owner);
                } catch (Throwable e) {
                    com.google.android.gms.internal.play_billing.s1_2.g(e);
                }
                return;

            case 1:
                // reschedules itself until the deadline has passed
                long now = System.currentTimeMillis();
                StrategyCallback cb = owner;
                if (now >= cb.deadline) {
                    cb.update(3, false);
                    cb.onExpired();
                } else {
                    long delay = cb.deadline - now;
                    // The 5000 ms margin lands the retry after the deadline: 60000 ms left posts
                    // it 65000 ms out, and that run expires.
                    Scheduler.getInstance().postDelayed(new PeriodicTask(cb, 1), delay + 5000L);
                }
                return;

            default:
                // repeats every six hours
                cb = owner;
                cb.refresh();
                Scheduler.getInstance().postDelayed(new PeriodicTask(cb, 2), 21600000L);
                return;
        }
    }
}
