package app.monitor5;

/**
 * The record that a SampleSource gives for a time value; its callers read no member of it.
 */
public class LinkRecord {
}
