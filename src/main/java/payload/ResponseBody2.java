package payload;

/**
 * The body of an HTTP function's answer (network.HttpResponse.body): its bytes, as received.
 */
public final class ResponseBody2 {
    public final byte[] data;

    public ResponseBody2(byte[] data) {
        this.data = data;
    }
}
