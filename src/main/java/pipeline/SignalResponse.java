package pipeline;

/**
 * The answer of a request carried over the long link (MtpMarsTransporter): the response body.
 */
public final class SignalResponse extends Response {
    public final byte[] body;

    public SignalResponse(byte[] body) {
        this.body = body;
    }
}
