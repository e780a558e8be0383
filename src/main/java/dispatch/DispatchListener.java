package dispatch;

/** Told after the dispatcher has sent a report: whether it was delivered and how many wait. */
public interface DispatchListener {
    void onDispatched(boolean delivered, int pending);
}
