package app.banner3;

import android.content.Context;

import app.analytics.ApiResponse;
import app.monitor5.ComponentHolder;
import callback.ResponseCallback;
import kotlin.jvm.functions.Function1;

/**
 * A holder told apart by kind. Kind 25 (SharedResources.rateLimiter) is the network service's
 * context holder: its payload, set at network setup, supplies the context. Kind 19
 * (LoginManager.sendLoginOut) is a client-channel response listener: its payload, a one-argument
 * function, is handed the response.
 */
public final class BannerMultiHolder implements ResponseCallback {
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

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ApiResponse response) {
        if (kind != 19) {
            throw new IllegalStateException("BannerMultiHolder kind " + kind + " is no response listener");
        }
        ((Function1<Object, Object>) payload).invoke(response);
    }
}
