package network;

/**
 * An HTTP function's answer as BaseRequest.onReadResponse reads it: its body (a
 * payload.ResponseBody2).
 */
public final class HttpResponse {
    public final Object body;

    public HttpResponse(Object body) {
        this.body = body;
    }
}
