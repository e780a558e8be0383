// Stand-in for the media library's Log under BidMachine's package (BidMachine media3 is not served): lines go
// to android.util.Log.
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
