// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): the sample allocator: blocks of one size,
// the free ones kept for reuse; its users take and give back blocks under its lock.
package memory;

public final class BlockAllocator {
    public final int blockSize;
    public DataBlock[] freeBlocks = new DataBlock[16];
    public int freeCount;
    public int outstandingCount;

    public BlockAllocator(int blockSize) {
        this.blockSize = blockSize;
    }
}
