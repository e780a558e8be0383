package codec;

import jce.JceStream;

/** Opens parcelled JCE messages for reading. */
public final class JceCodec {
    private JceCodec() {
    }

    /** A reader over the message's bytes (an empty message when the parcel held none). */
    public static JceStream wrap(byte[] data) {
        return new JceStream(data == null ? new byte[0] : data);
    }
}
