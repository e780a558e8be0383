/*
 * Mutable record of one named span: its start, end and duration.
 */
package app.monitor5;

public final class ProcessSample {
	public String name;
	public long startTime;
	public long endTime;
	public long duration;
}
