// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): one block of the sample allocator's memory
// (the bytes and where this block's part of them starts).
package memory;

public final class DataBlock {
    public final byte[] data;
    public final int offset;

    public DataBlock(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
