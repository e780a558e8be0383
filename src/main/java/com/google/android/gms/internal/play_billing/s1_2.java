package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.util.Log;

import app.core.AppContext;
import jq.Log2;
import logging.LogLevel;

/**
 * The crash monitor's log helpers under this minified name (the same log as jq.Log2), and j(): the
 * application context.
 */
public final class s1_2 {
    /** The VIP state, set by AppBootstrap; read by the ad gates and VIP pages. */
    public static volatile app.vip.VIPStateRepository c;

    private s1_2() {
    }

    /** An info line. */
    public static boolean b(String pattern, Object... args) {
        return Log2.write(Log.INFO, pattern, args);
    }

    /** An error line. */
    public static boolean o(String pattern, Object... args) {
        return Log2.write(Log.ERROR, pattern, args);
    }

    /** A debug line. */
    public static boolean m(String pattern, Object... args) {
        return Log2.write(Log.DEBUG, pattern, args);
    }

    /** A line at the given level. */
    public static boolean d(LogLevel level, String pattern, Object... args) {
        return Log2.log(level, pattern, args);
    }

    /** A throwable at the given level; true once it is logged, so callers skip printStackTrace. */
    public static boolean e(LogLevel level, Throwable throwable) {
        return Log2.handle(level, throwable);
    }

    /** A throwable as an error. */
    public static boolean c(Throwable throwable) {
        return Log2.handle(LogLevel.ERROR, throwable);
    }

    /** A throwable as a warning. */
    public static boolean g(Throwable throwable) {
        return Log2.handle(LogLevel.WARN, throwable);
    }

    public static Context j() {
        return AppContext.getContext();
    }

    /** bundleOf: a Bundle holding each (key, value) pair (androidx.activity.e's saved values). */
    public static android.os.Bundle i(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
