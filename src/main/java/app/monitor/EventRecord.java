package app.monitor;

/** What is reported of a battery event: its key and when it ended (0 while open). */
public final class EventRecord {
    public final int key;
    public long endTime;

    public EventRecord(int key) {
        this.key = key;
    }
}
