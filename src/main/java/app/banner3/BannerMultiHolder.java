package app.banner3;

import android.content.Context;

import app.monitor5.ComponentHolder;

/**
 * A holder told apart by kind. Kind 25 (SharedResources.rateLimiter) is the network service's
 * context holder: its payload, set at network setup, supplies the context.
 */
public final class BannerMultiHolder {
    public final int kind;
    public Object payload;

    public BannerMultiHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public BannerMultiHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /** The context that the payload supplies. */
    public Context getContext() {
        return ((ComponentHolder) payload).getContext();
    }
}
