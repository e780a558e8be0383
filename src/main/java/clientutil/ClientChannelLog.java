/*
 * Writes debug logs under tags prefixed with "ClientChannel|", through a settable ChannelLogger
 * when one is present and otherwise straight to Android's Log.d.
 */
package clientutil;

import android.util.Log;

import channellog.ChannelLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ClientChannelLog {
    public final void logDebug(String str, String msg) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(msg, "message");
        // Read into a local once so the null check and the call see the same logger.
        ChannelLogger delegate = logger;
        if (delegate != null) {
            delegate.debug("ClientChannel|" + str, msg);
        } else {
            Log.d("ClientChannel|" + str, msg);
        }
    }

    public static ChannelLogger logger = null;
    public static boolean debugEnabled = false;

    public static final ClientChannelLog instance = new ClientChannelLog();
}
