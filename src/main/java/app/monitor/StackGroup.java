package app.monitor;

/** Consecutive samples with the same stack: first start, last end, how many, the stack and the group's place. */
public final class StackGroup {
    public long startTime;
    public long endTime;
    public int count;
    public String stack;
    public int index;
}
