// Stand-in: the JCE (Tars) library's output stream under the minified name the config-center
// structs call; each write hands on to the program's JCE writer (codec.ByteBufferWriter).
package ng;

import codec.ByteBufferWriter;

import java.util.Collection;
import java.util.Map;

/** Writes fields by tag. */
public class c_2 {
    public final ByteBufferWriter writer;

    public c_2() {
        this(new ByteBufferWriter());
    }

    public c_2(ByteBufferWriter writer) {
        this.writer = writer;
    }

    /** A long. */
    public void e(int tag, long value) {
        writer.writeLong(value, tag);
    }

    /** An int. */
    public void d(int value, int tag) {
        writer.writeInt(value, tag);
    }

    /** A string. */
    public void g(int tag, String value) {
        writer.writeString(tag, value);
    }

    /** A list. */
    public void h(int tag, Collection<?> list) {
        writer.writeList(tag, list);
    }

    /** A map. */
    public void i(int tag, Map<?, ?> map) {
        writer.writeMap(tag, map);
    }

    /** The bytes written so far. */
    public byte[] b() {
        return writer.toByteArray();
    }
}
