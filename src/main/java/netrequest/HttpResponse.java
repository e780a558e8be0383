package netrequest;

import network.BoosterConfig;

/**
 * The answer that the NS HTTP transport hands to its listener (ConsumerListener.onResult): the raw
 * HTTP answer as payload.
 */
public final class HttpResponse extends pipeline.Response {
    public final BoosterConfig payload;

    public HttpResponse(BoosterConfig payload) {
        this.payload = payload;
    }
}
