package app.dns;

import httpdns.log.HttpDnsLogger;

public abstract class DnsLoader {
    public static final int loadState;

    // Loads the native HTTP DNS library when the class is first initialised.
    static {
        loadState = 0;
        // A failed load is only logged, and loadState stays 0 either way.
        try {
            System.loadLibrary("httpdns");
        } catch (Throwable unused) {
            HttpDnsLogger.warn("Load dns so failed");
        }
    }
}
