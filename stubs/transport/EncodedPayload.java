// Stand-in for Google's datatransport runtime EncodedPayload (not on Maven Central), under the name
// transport.EncodedPayload that deviceid.TddiagConfigManager's event builder names: an encoding's
// name and its bytes.
package transport;

public final class EncodedPayload {
    public final String encoding;
    public final byte[] bytes;

    public EncodedPayload(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
