// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): a track's crypto data (key, mode and
// the encryption pattern's block counts).
package extractor;

public final class CryptoData {
    public final int mode;
    public final byte[] key;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public CryptoData(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.key = key;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
