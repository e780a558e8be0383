package app.monitor;

/** An answer and the request it answers, as TextLayoutInfo's response dispatcher hands them on. */
public final class ResponseHolder {
    public final Object response;
    public final Object request;

    public ResponseHolder(Object response, Object request) {
        this.response = response;
        this.request = request;
    }
}
