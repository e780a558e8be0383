package hex;

/** Writes the bytes of a long as lowercase hex digits. */
public final class HexWriter {
    private static final byte[] DIGITS = "0123456789abcdef".getBytes();

    private HexWriter() {
    }

    /**
     * Writes bytes startByte (inclusive) to endByte (exclusive) of value, counted from the most
     * significant byte, as two hex digits each into dst from dstOffset.
     */
    public static void writeHexDigits(long value, byte[] dst, int dstOffset, int startByte, int endByte) {
        int index = dstOffset;
        for (int i = startByte; i < endByte; i++) {
            int b = (int) (value >>> ((7 - i) * 8)) & 0xFF;
            dst[index++] = DIGITS[b >>> 4];
            dst[index++] = DIGITS[b & 0xF];
        }
    }
}
