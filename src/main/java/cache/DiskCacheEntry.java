package cache;

/**
 * One answer kept on disk: its bytes, when it needs refreshing and when it expires (epoch ms; 0 until
 * FileTransporter stamps them).
 */
public final class DiskCacheEntry {
    public final byte[] data;
    public long refreshTime;
    public long expireTime;

    public DiskCacheEntry(byte[] data) {
        this.data = data;
    }

    /** Past its expiry: no longer to be used. */
    public boolean isExpired() {
        return expireTime < System.currentTimeMillis();
    }

    /** Past its refresh time: usable, but to be fetched again. */
    public boolean needsRefresh() {
        return refreshTime < System.currentTimeMillis();
    }
}
