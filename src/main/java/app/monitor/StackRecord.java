/*
 * Plain holder of a value, name, time, count, depth and flags.
 */
package app.monitor;

public final class StackRecord {

    public String value;
    public long time;
    public int count;
    public int depth;
    public String name;
    public int flags;

    public StackRecord() {
    }
}
