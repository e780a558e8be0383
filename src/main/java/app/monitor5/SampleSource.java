/*
 * Supplies a LinkRecord sample for a given long time value.
 */
package app.monitor5;

public interface SampleSource {
    LinkRecord getSample(long timeUs);
}
