/*
 * Plain mutable holder for one event's path, payload, timing and type.
 */
package app.monitor5;

public final class EventRecord {
	public String path;
	public String detail;
	public String processName;
	public byte[] data;
	public long timestamp;
	public long size;
	public int type;
}
