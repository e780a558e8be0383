package netresponse;

/**
 * What a signal call answered: the response body and the transport status (error type and code).
 */
public final class CallResult {
    public final int kind;
    public final Object body;
    public final Object status;

    public CallResult(int kind, Object body, Object status) {
        this.kind = kind;
        this.body = body;
        this.status = status;
    }
}
