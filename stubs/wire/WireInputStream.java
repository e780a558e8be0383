// Stand-in: the JCE (Tars) library's input stream under the name the NS api structs use; each read
// hands on to the program's JCE reader (codec.ByteBufferReader).
package wire;

import codec.ByteBufferReader;

/** Reads fields by tag; an absent field gives the default (null for strings). */
public class WireInputStream {
    public final ByteBufferReader reader;

    public WireInputStream(ByteBufferReader reader) {
        this.reader = reader;
    }

    public WireInputStream(byte[] data) {
        this.reader = new ByteBufferReader();
        this.reader.wrap(data);
    }

    public long readLong(long def, int tag, boolean required) {
        return reader.readLong(def, tag, required);
    }

    public int readInt(int def, int tag, boolean required) {
        return reader.readInt(def, tag, required);
    }

    public String readString(int tag, boolean required) {
        return reader.readString(tag, required);
    }
}
