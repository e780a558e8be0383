// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): its debug log (format + args).
package dns.log;

import android.util.Log;

public final class DnsLogger {
    private DnsLogger() {
    }

    public static void log(String format, Object... args) {
        Log.d("HTTPDNS", String.format(format, args));
    }
}
