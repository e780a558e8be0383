package metrics;

/**
 * The request record that app.monitor.CallFactory makes a call from.
 */
public class BaseRecord {
}
