// Stand-in: the BidMachine ad SDK's logger (not served on Maven Central); d(tag, message) writes a
// debug line to the Android log.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Writes the failure as a warning. */
    public static void w(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }

    /** Writes a debug line whose text a lazy value gives. */
    public static void d(String tag, io.bidmachine.utils.lazy.LazyValue value) {
        Log.d(tag, String.valueOf(value.get()));
    }

    /** Writes a debug line whose text a lazy value gives, under the SDK's tag. */
    public static void d(io.bidmachine.utils.lazy.LazyValue value) {
        Log.d("BidMachine", String.valueOf(value.get()));
    }

    public static void d(io.bidmachine.utils.Tag tag, io.bidmachine.utils.lazy.LazyValue value) {
        d(String.valueOf(tag), value);
    }
}
