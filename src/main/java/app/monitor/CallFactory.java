/*
 * Single-method contract turning a metrics.BaseRecord request into a calls.BaseRecord.
 */
package app.monitor;

public interface CallFactory {
    calls.BaseRecord newCall(metrics.BaseRecord request);
}
