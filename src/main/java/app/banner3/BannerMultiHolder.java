package app.banner3;

import android.content.Context;

import app.analytics.ApiResponse;
import app.http.HttpClientHelper;
import app.network3.NetworkErrorHandler;
import java.io.IOException;
import app.monitor5.ComponentHolder;
import callback.ResponseCallback;
import kotlin.jvm.functions.Function1;

/**
 * A holder told apart by kind. Kind 25 (SharedResources.rateLimiter) is the network service's
 * context holder: its payload, set at network setup, supplies the context. Kind 19
 * (LoginManager.sendLoginOut) is a client-channel response listener: its payload, a one-argument
 * function, is handed the response. Kind 23 (PayUrlHandler) is one HTTP call of a request chain:
 * its payload, an HttpClientHelper, sends the request; the answer or the failure goes to the
 * call's NetworkErrorHandler.
 */
public final class BannerMultiHolder implements ResponseCallback, Runnable {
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

    /** Kind 23: sends the helper's request and hands the answer (or the failure) to its callback. */
    @Override
    public void run() {
        if (kind != 23) {
            throw new IllegalStateException("BannerMultiHolder kind " + kind + " is no call");
        }
        HttpClientHelper helper = (HttpClientHelper) payload;
        NetworkErrorHandler callback = (NetworkErrorHandler) helper.holder.callback;
        ApiResponse response;
        try {
            response = helper.execute();
        } catch (IOException | IllegalArgumentException e) {
            if (callback != null) {
                callback.reportFailure(e instanceof IOException ? (IOException) e : new IOException(e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.reportResponse(response);
        }
    }
}
