/*
 * Immutable record of a timestamp, a string key and a byte array, whose identity is the key alone.
 * equals and hashCode ignore the timestamp and the data, so two blobs with the same key are equal
 * and collapse to one entry in a hash set or map.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class KeyedBlob {

    public final long timestamp;
    public final String key;
    public final byte[] data;

    public KeyedBlob(long timestamp, String key, byte[] data) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj instanceof KeyedBlob) {
            KeyedBlob keyedBlob = (KeyedBlob) obj;
            if (key.equals(keyedBlob.key)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only the key.
        return key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text shows the quoted key, the literal numbers 1 and 2 and the timestamp, but never
        // the data bytes.
        sb.append(StringFog.decrypt("", "")).append(key).append('\'').append(StringFog.decrypt("", ""))
                .append(1)
                .append(StringFog.decrypt("", ""))
                .append(2)
                .append(StringFog.decrypt("", ""));
        sb.append(timestamp);
        sb.append('}');
        String text = sb.toString();
        return text;
    }
}
