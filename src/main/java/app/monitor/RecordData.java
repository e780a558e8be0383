/*
 * Plain holder for one record's path, size, timestamp, process name, type and bytes.
 */
package app.monitor;

public final class RecordData {

    public String path;
    public long size;
    public String extra;
    public long timestamp;
    public String processName;
    public byte[] data;
    public int type;
}
