// Stand-in: the JCE (Tars) library's input stream under the minified name the config-center structs
// call; each read hands on to the program's JCE reader (codec.ByteBufferReader).
package ng;

import codec.ByteBufferReader;

/** Reads fields by tag; an absent field gives the default (null for strings and containers). */
public class b_2 {
    public final ByteBufferReader reader;

    public b_2(ByteBufferReader reader) {
        this.reader = reader;
    }

    public b_2(byte[] data) {
        this.reader = new ByteBufferReader();
        this.reader.wrap(data);
    }

    /** A long. */
    public long e(long def, int tag, boolean required) {
        return reader.readLong(def, tag, required);
    }

    /** An int. */
    public int d(int def, int tag, boolean required) {
        return reader.readInt(def, tag, required);
    }

    /** A string. */
    public String n(int tag, boolean required) {
        return reader.readString(tag, required);
    }

    /** A list or map, read after template's element types. */
    public Object f(int tag, Object template, boolean required) {
        Object value = reader.readContainer(tag, template);
        if (value == null && required) {
            throw new IllegalStateException("require field not exist, tag: " + tag);
        }
        return value;
    }
}
