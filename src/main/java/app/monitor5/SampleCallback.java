/*
 * Callback receiving one sampled long value, tagged with a target id and a sample id.
 */
package app.monitor5;

public interface SampleCallback {
	void onSample(int targetId, int sampleId, long value);
}
