/*
 * Builds a random 22-character identifier from a UUID. Its 16 bytes are written into a 17-byte
 * buffer, the first byte's high nibble is forced to 0111, and the buffer is Base64-encoded and
 * truncated.
 */
package retry;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RequestIdGenerator {
    public static final byte uuidSetBits = Byte.parseByte("01110000", 2);
    public static final byte uuidKeepBits = Byte.parseByte("00001111", 2);

    public static String generateRequestId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = buffer.array();
        // The first byte gets the fixed 0111 prefix; its original value is moved to the spare last byte.
        byte firstByte = bytes[0];
        // The mask 00001111 keeps the low nibble and OR with 01110000 sets the high one, so the
        // first Base64 character is always c, d, e or f.
        byte prefixedByte = (byte) ((firstByte & uuidKeepBits) | uuidSetBits);
        bytes[0] = prefixedByte;
        bytes[16] = firstByte;
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. 17 bytes encode to 23 characters, and
        // keeping 22 covers 16.5 bytes, so only part of the trailing copy of the first byte
        // survives.
        return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
