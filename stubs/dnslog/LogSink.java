// Stand-in for the HTTP DNS SDK's log sink interface (the host hands the SDK one at init); not on Maven Central.
package dnslog;

/** Where the HTTP DNS SDK writes its log lines; app.store.DnsService (kind 26) is the app's. */
public interface LogSink {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);

    void debug(String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void warn(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void error(String tag, String message, Throwable throwable);
}
