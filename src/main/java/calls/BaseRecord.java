package calls;

/**
 * The call object that app.monitor.CallFactory makes from a request record.
 */
public class BaseRecord {
}
