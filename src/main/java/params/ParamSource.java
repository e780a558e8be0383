package params;

/**
 * A holder of custom report parameters (app.monitor.CustomParams in its key-value role); its
 * callers call no member through this type.
 */
public interface ParamSource {
}
