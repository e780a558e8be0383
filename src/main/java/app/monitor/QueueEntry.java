package app.monitor;

/**
 * One record of LooperMonitor: a slow message (type 0), an aggregate of short messages (type 1,
 * count = how many) or an idle gap (type 2), with its wall and thread time and the time it was
 * recorded.
 */
public final class QueueEntry implements Cloneable {
    public long wallTime;
    public long threadTime;
    public String tag;
    public int type;
    public int count;
    public long timestamp;

    /** A copy that later writes to this (reused) slot do not change. */
    @Override
    public QueueEntry clone() {
        try {
            return (QueueEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
