package cache;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A directory of cached answers, one file per key (header + bytes), at most maxBytes in all: the
 * least recently used files go first when room is needed. The index is rebuilt lazily from the
 * files' headers.
 */
public final class DiskCache {
    public final File directory;
    public final long maxBytes;
    private long totalBytes;
    private boolean indexed;
    private final LinkedHashMap<String, DiskCacheWriter> index = new LinkedHashMap<>(16, 0.75f, true);

    public DiskCache(File directory, long maxBytes) {
        this.directory = directory;
        this.maxBytes = maxBytes;
    }

    /** The file name of key: the hashes of its two halves, as a file system takes any key. */
    public static String toFileName(String key) {
        int half = key.length() / 2;
        return String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode();
    }

    private synchronized void ensureIndexed() {
        if (indexed) {
            return;
        }
        indexed = true;
        if (!directory.exists()) {
            directory.mkdirs();
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try (FileInputStream in = new FileInputStream(file)) {
                DiskCacheWriter header = DiskCacheWriter.read(new BufferedInputStream(in));
                index.put(header.key, header);
                totalBytes += header.size();
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    /** The entry kept for key, or null (a file that can't be read is dropped). */
    public synchronized DiskCacheEntry get(String key) {
        ensureIndexed();
        if (index.get(key) == null) {
            return null;
        }
        File file = new File(directory, toFileName(key));
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            DiskCacheWriter header = DiskCacheWriter.read(in);
            if (!key.equals(header.key)) {
                remove(key);
                return null;
            }
            byte[] data = new byte[header.dataLength];
            in.readFully(data);
            DiskCacheEntry entry = new DiskCacheEntry(data);
            entry.refreshTime = header.refreshTime;
            entry.expireTime = header.expireTime;
            return entry;
        } catch (IOException e) {
            remove(key);
            return null;
        }
    }

    /** Drops key's entry and file. */
    public synchronized void remove(String key) {
        ensureIndexed();
        DiskCacheWriter header = index.remove(key);
        if (header != null) {
            totalBytes -= header.size();
        }
        new File(directory, toFileName(key)).delete();
    }

    /** Deletes the least recently used files until needed more bytes fit. */
    public synchronized void reserveSpace(long needed) {
        ensureIndexed();
        if (!directory.exists()) {
            directory.mkdirs();
        }
        Iterator<Map.Entry<String, DiskCacheWriter>> it = index.entrySet().iterator();
        while (totalBytes + needed > maxBytes && it.hasNext()) {
            Map.Entry<String, DiskCacheWriter> oldest = it.next();
            new File(directory, toFileName(oldest.getKey())).delete();
            totalBytes -= oldest.getValue().size();
            it.remove();
        }
    }

    /** Indexes key's newly written file. */
    public synchronized void put(String key, DiskCacheWriter header) {
        ensureIndexed();
        DiskCacheWriter old = index.put(key, header);
        if (old != null) {
            totalBytes -= old.size();
        }
        totalBytes += header.size();
    }
}
