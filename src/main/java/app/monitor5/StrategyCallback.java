package app.monitor5;

/**
 * A strategy that holds until its deadline: start begins watching the deadline and the six-hourly
 * refresh (PeriodicTask modes 1 and 2); when the deadline passes the state becomes expired (3) and
 * onExpired runs. Subclasses say how a strategy is refreshed and what expiry does.
 */
public abstract class StrategyCallback {
    public static final int STATE_EXPIRED = 3;

    /** Wall-clock time (ms) after which the strategy no longer holds. */
    public volatile long deadline;
    public volatile int state;
    /** Whether the last state change came from a refresh (true) or from the clock (false). */
    public volatile boolean refreshed;
    public volatile boolean started;

    /** Starts watching the owner's deadline and its refresh; later calls do nothing. */
    public static void start(StrategyCallback owner) {
        if (owner.started) {
            return;
        }
        owner.started = true;
        Scheduler scheduler = Scheduler.getInstance();
        scheduler.post(new PeriodicTask(owner, 1));
        scheduler.post(new PeriodicTask(owner, 2));
    }

    public void update(int state, boolean refreshed) {
        this.state = state;
        this.refreshed = refreshed;
    }

    /** Runs once the deadline has passed and the state is STATE_EXPIRED. */
    public abstract void onExpired();

    /** Fetches the strategy again; runs at start and then every six hours. */
    public abstract void refresh();
}
