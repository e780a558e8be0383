package td;

/** A request whose steps are timed in its event log. */
public class TimedRequest {
    public final EventLog eventLog = new EventLog();
}
