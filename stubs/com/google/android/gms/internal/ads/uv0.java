// Stand-in for a Google Mobile Ads SDK internal runnable under its minified name: kind 3 hands a
// new volume level to the ad volume observer's listener. The ad SDK is not rebuilt, and its
// listener type (app.audio.VolumeListener) has no member, so running it does nothing.
package com.google.android.gms.internal.ads;

public final class uv0 implements Runnable {
    public final Object owner;
    public final float level;
    public final int kind;

    public uv0(Object owner, float level, int kind) {
        this.owner = owner;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
