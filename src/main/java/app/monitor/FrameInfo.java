package app.monitor;

/**
 * One frame interval as a looper tracer reports it: its length, its start and end (frame times in
 * nanoseconds) and whether the UI was redrawn in it.
 */
public final class FrameInfo {
    public long durationNanos;
    public long startTimeNanos;
    public long endTimeNanos;
    public boolean isDropped;
}
