package setup;

/**
 * Start-up parameters of the diagnostics module (DiagCore.init): server url, app id/key, the log
 * adapter (dispatcher) and the device info adapter. Fields are untyped as the readers cast them.
 */
public final class BaseRecord {
    public final int kind;
    public final boolean flag;
    public Object serverUrl;
    public Object appId;
    public Object appKey;
    public Object dispatcher;
    public Object deviceInfo;
    public Object channel;

    public BaseRecord(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
