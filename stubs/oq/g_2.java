// Stand-in: Okio's Buffer (okio.Buffer) under the minified name oq.g_2 that the code calls; hands on
// to the served okio.Buffer. c is the byte count, as the code reads it.
package oq;

public final class g_2 {
    public final okio.Buffer buffer = new okio.Buffer();
    public long c;

    /** writeByte */
    public g_2 T(int b) {
        buffer.writeByte(b);
        c = buffer.size();
        return this;
    }

    /** writeUtf8 */
    public g_2 Z(String string) {
        buffer.writeUtf8(string);
        c = buffer.size();
        return this;
    }

    /** readByteArray(byteCount) */
    public byte[] D(long byteCount) {
        try {
            return buffer.readByteArray(byteCount);
        } catch (Exception e) {
            // Fewer bytes than asked for: okio's EOFException.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            c = buffer.size();
        }
    }

    /** readUtf8 */
    public String readUtf8() {
        String text = buffer.readUtf8();
        c = buffer.size();
        return text;
    }
}
