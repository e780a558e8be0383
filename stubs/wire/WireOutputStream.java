// Stand-in: the JCE (Tars) library's output stream under the name the NS api structs use; each
// write hands on to the program's JCE writer (codec.ByteBufferWriter).
package wire;

import codec.ByteBufferWriter;

/** Writes fields by tag. */
public class WireOutputStream {
    public final ByteBufferWriter writer;

    public WireOutputStream() {
        this(new ByteBufferWriter());
    }

    public WireOutputStream(ByteBufferWriter writer) {
        this.writer = writer;
    }

    /** A long under tag (the tag comes first, as the structs call it). */
    public void writeLong(int tag, long value) {
        writer.writeLong(value, tag);
    }

    public void writeInt(int value, int tag) {
        writer.writeInt(value, tag);
    }

    public void writeString(int tag, String value) {
        writer.writeString(tag, value);
    }

    public byte[] toByteArray() {
        return writer.toByteArray();
    }
}
