package app.push;

/**
 * Declares no methods, so implementing it adds only a type.
 */
public interface SignalSink {
}
