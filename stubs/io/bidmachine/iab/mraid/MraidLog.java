// Stand-in: the BidMachine ad SDK's MRAID logger (not served on Maven Central); d(tag, message)
// builds the message and writes it as a debug line to the Android log.
package io.bidmachine.iab.mraid;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class MraidLog {
    private MraidLog() {
    }

    public static void d(String tag, Function0<String> message) {
        Log.d(tag, message.invoke());
    }
}
