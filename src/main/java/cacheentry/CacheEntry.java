/*
 * Cache record whose identity is its key and data bytes only; version and timestamp affect neither
 * equals nor hashCode.
 */
package cacheentry;

import java.util.Arrays;

public final class CacheEntry {
    public byte[] data;
    public String key;
    public int version;

    public long timestamp;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CacheEntry.class != o.getClass()) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) o;

        // key must be non-null here and in hashCode, or a NullPointerException follows.
        if (!this.key.equals(cacheEntry.key)) {
            return false;
        }
        return Arrays.equals(this.data, cacheEntry.data);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        byte[] bytes = this.data;
        // Null data adds 0 to key.hashCode() * 31. This matches Arrays.equals, which treats two
        // null arrays as equal.
        return hashCode + (bytes != null ? Arrays.hashCode(bytes) : 0);
    }
}
