package app.monitor;

/**
 * The "crash" plugin's settings: native handling, the logs kept with a crash, retries and ANR.
 */
public class CrashConfig implements Plugin {
    public boolean closeNative;
    public String nativeLibPath;
    public boolean uploadLog;
    public boolean recordLogcat;
    public int maxLogSize;
    public int maxRetry;
    public boolean enableAnr;
}
