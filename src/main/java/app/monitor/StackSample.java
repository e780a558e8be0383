package app.monitor;

/** One stack sample of the watched thread: when it was taken, its thread and CPU times, how long it stood (us) and the stack. Samples order by time. */
public final class StackSample implements Comparable<StackSample> {
    public long timestamp;
    public long threadTime;
    public long durationMicros;
    public long cpuTime;
    public String stack;

    @Override
    public int compareTo(StackSample other) {
        return Long.compare(timestamp, other.timestamp);
    }
}
