package app.monitor;

/**
 * One fd-leak dump run, as EventSink.onSession hands it to a sink before the dump's items; its
 * callers read no member of it.
 */
public class DumpSession {
}
