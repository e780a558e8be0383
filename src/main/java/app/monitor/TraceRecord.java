package app.monitor;

/**
 * What a looper tracer gathered since it was registered: the frames it was handed, their total
 * length, and how many of them (and how long) the UI was redrawn in.
 */
public final class TraceRecord {
    public long frameCount;
    public long totalNanos;
    public long droppedCount;
    public long droppedNanos;

    public void add(FrameInfo frame) {
        frameCount++;
        totalNanos += frame.durationNanos;
        if (frame.isDropped) {
            droppedCount++;
            droppedNanos += frame.durationNanos;
        }
    }
}
