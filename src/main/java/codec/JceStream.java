package codec;

/** A JCE reader over one message's bytes (a push payload, FeedbackLinkListener). */
public class JceStream extends ByteBufferReader {
    public JceStream(byte[] data) {
        wrap(data);
    }
}
