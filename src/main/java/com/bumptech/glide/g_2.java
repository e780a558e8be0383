package com.bumptech.glide;

/**
 * Static state of the program kept under this (merged) name; only what its callers read so far:
 * a, the diagnosis SDK's install uuid, read once from the "tddiag_uuid" preferences (provider.ValueProvider kind 8).
 */
public final class g_2 {
    public static String a;

    private g_2() {
    }
}
