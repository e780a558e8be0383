package cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The header of one disk cache file (before the entry's bytes): a format mark, the key, the refresh
 * and expire times and the data length. Kept in DiskCache's index once the file is written.
 */
public final class DiskCacheWriter {
    static final int MAGIC = 0x4D545043;

    public final String key;
    public final long refreshTime;
    public final long expireTime;
    public final int dataLength;

    public DiskCacheWriter(String key, DiskCacheEntry entry) {
        this(key, entry.refreshTime, entry.expireTime, entry.data.length);
    }

    DiskCacheWriter(String key, long refreshTime, long expireTime, int dataLength) {
        this.key = key;
        this.refreshTime = refreshTime;
        this.expireTime = expireTime;
        this.dataLength = dataLength;
    }

    /** Bytes this entry takes on disk, header and data. */
    public long size() {
        return 4 + 2 + key.length() * 3L + 8 + 8 + 4 + dataLength;
    }

    /** Writes the header; false when it could not be written. */
    public boolean write(OutputStream out) {
        try {
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(MAGIC);
            data.writeUTF(key);
            data.writeLong(refreshTime);
            data.writeLong(expireTime);
            data.writeInt(dataLength);
            data.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads a header written by write. */
    public static DiskCacheWriter read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        if (data.readInt() != MAGIC) {
            throw new IOException("not a cache file");
        }
        return new DiskCacheWriter(data.readUTF(), data.readLong(), data.readLong(), data.readInt());
    }
}
