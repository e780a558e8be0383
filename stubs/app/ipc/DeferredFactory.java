// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): a byte array read as a big-endian
// stream (the sample reader's scratch buffer).
package app.ipc;

public final class DeferredFactory {
    public byte[] buffer;
    private int position;
    private int limit;

    public DeferredFactory(int size) {
        this.buffer = new byte[size];
        this.limit = size;
    }

    /** Sets the readable length to length (growing the array when needed) and reads from 0. */
    public void setLength(int length) {
        if (buffer.length < length) {
            buffer = new byte[length];
        }
        limit = length;
        position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int readUnsignedShort() {
        return ((buffer[position++] & 0xFF) << 8) | (buffer[position++] & 0xFF);
    }

    public int readInt() {
        return ((buffer[position++] & 0xFF) << 24) | ((buffer[position++] & 0xFF) << 16)
                | ((buffer[position++] & 0xFF) << 8) | (buffer[position++] & 0xFF);
    }
}
