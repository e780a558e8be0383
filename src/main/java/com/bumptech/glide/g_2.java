package com.bumptech.glide;

/**
 * Static state of the program kept under this (merged) name; only what its callers read so far:
 * a, the diagnosis SDK's install uuid, read once from the "tddiag_uuid" preferences (provider.ValueProvider kind 8);
 * k, the warm-up service's info log (a format with its arguments, as the callers pass it).
 */
public final class g_2 {
    public static String a;

    private g_2() {
    }

    public static void k(String tag, String format, Object... args) {
        android.util.Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
