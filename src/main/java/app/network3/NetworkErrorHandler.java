package app.network3;

import java.io.IOException;

import okhttp3.Headers;

import app.analytics.AnalyticsEvent;
import app.analytics.ApiResponse;
import app.store.Chain;

public final class NetworkErrorHandler {
    public final Chain callback;
    /** The handler whose link the call belongs to; the answer goes back up through it. */
    private final PayUrlHandler handler;

    public NetworkErrorHandler(PayUrlHandler kotlinFunction, Chain chain) {
        this.callback = chain;
        this.handler = kotlinFunction;
    }

    /** The call answered: the response goes back up the chain from the handler's link. */
    public final void reportResponse(ApiResponse response) {
        handler.respond(callback, response);
    }

    /**
     * The exception message is reported with a fixed prefix, and a null message falls back to
     * "unknown error.".
     */
    public final void reportFailure(IOException e) {
        Chain chain = this.callback;
        Chain chain2 = (Chain) chain.next;
        AnalyticsEvent nextCall = (AnalyticsEvent) chain.event;
        String messageOrDefault = e.getMessage();
        if (messageOrDefault == null) {
            messageOrDefault = "unknown error.";
        }
        String msg = "Network request error. " + messageOrDefault;
        ApiResponse response = new ApiResponse(nextCall, null, 1, msg, Headers.of(new String[0]));
        // The failure goes back up the chain from the handler's link, like a response.
        handler.respond(callback, response);
    }
}
