package td;

import java.util.ArrayList;
import java.util.List;

/** A request's timed event log: add() notes a named time, finish() closes the log under a label. */
public final class EventLog {
    public final List<String> entries = new ArrayList<>();
    public String finishedBy;

    public synchronized void add(long timeMs, String name) {
        entries.add(name + "@" + timeMs);
    }

    public synchronized void finish(String label) {
        finishedBy = label;
    }
}
