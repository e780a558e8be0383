package rawresponse;

/** An answer's body as it came over the long link, unparsed. */
public final class RawResponse {
    public final byte[] data;

    public RawResponse(byte[] data) {
        this.data = data;
    }
}
