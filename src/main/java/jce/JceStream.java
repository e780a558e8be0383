package jce;

/**
 * A JCE reader over one parcelled message's bytes (codec.JceCodec.wrap gives it): a JceInputStream
 * with the typed reads the creators call for single fields.
 */
public class JceStream extends JceInputStream {
    public JceStream(byte[] data) {
        super(data);
    }

    /** The long under tag; def when it is absent and not required. */
    public long readLong(long def, int tag, boolean required) {
        return read(def, tag, required);
    }

    /** The int under tag; def when it is absent and not required. */
    public int readInt(int def, int tag, boolean required) {
        return read(def, tag, required);
    }

    /** The string under tag; null when it is absent and not required. */
    public String readString(int tag, boolean required) {
        return readString(null, tag, required);
    }
}
