package clock;

/**
 * A clock the event store reads its timestamps from: RecordDatabase gives wall-clock time,
 * MonitorHub(13) the time since boot.
 */
public interface TimeSource {
    long getTime();
}
