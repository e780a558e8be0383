package app.monitor;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The battery monitor's queues of one kind of event: the open events, the records made of them
 * (they take the event's end time when it is released) and the released events.
 */
public final class EventQueues {
    public final ConcurrentLinkedQueue<BatteryEvent> active = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<EventRecord> records = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<BatteryEvent> released = new ConcurrentLinkedQueue<>();

    /** Opens event: it joins the active queue, with a record under its key. */
    public void add(BatteryEvent event) {
        active.add(event);
        records.add(new EventRecord(event.key));
    }
}
