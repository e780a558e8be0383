package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Open Measurement SDK's app-state observer inside Google Mobile Ads (minified name bw0; the SDK
 * is not served): subclasses hear a(foregrounded) and answer i() whether a tracked view has window focus. No
 * activity lifecycle is observed here, so a() is never called by the stand-in.
 */
public class bw0 {
    public final int kind;

    public bw0(int kind) {
        this.kind = kind;
    }

    /** The app went to the foreground (true) or the background (false). */
    public void a(boolean foregrounded) {
    }

    /** Whether a tracked view has window focus; the plain observer tracks none. */
    public boolean i() {
        return false;
    }
}
