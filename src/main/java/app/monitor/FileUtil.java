package app.monitor;

import android.content.Context;
import android.os.Parcel;

import com.tencent.bugly.crashreport.common.info.PlugInBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The crash monitor's file and parcel helpers: maps read from parcels, cross-process file locks,
 * zipping and recursive deletion.
 */
public final class FileUtil {
    private static final Map<String, FileLock> locks = new HashMap<>();

    private FileUtil() {
    }

    /** A map written as its size (negative for none) and then each key and value. */
    public static Map<String, String> readPersistedMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    /** Plug-ins written as their count (negative for none) and then each name and bean. */
    public static Map<String, PlugInBean> readStringMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, PlugInBean> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), new PlugInBean(parcel));
        }
        return map;
    }

    /** Takes the named lock file under the app's files dir; false when another process holds it. */
    public static synchronized boolean tryLock(Context context, String name) {
        if (locks.containsKey(name)) {
            return false;
        }
        try {
            File file = new File(context.getFilesDir(), name + ".lock");
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            FileLock lock = raf.getChannel().tryLock();
            if (lock == null) {
                raf.close();
                return false;
            }
            locks.put(name, lock);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void unlock(Context context, String name) {
        FileLock lock = locks.remove(name);
        if (lock != null) {
            try {
                lock.release();
                lock.channel().close();
            } catch (IOException e) {
                // the lock goes with the channel
            }
        }
    }

    /** Zips the files (paths) into zipPath; false when one can't be read or written. */
    public static boolean zipFiles(String zipPath, List<String> files) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                out.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The zip bytes of text (UTF-8) stored as one entry named entryName (the crash log as it is
     * handed on); null when text is null or zipping fails.
     */
    public static byte[] toFileBytes(String text, String entryName) {
        if (text == null) {
            return null;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entryName));
            out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
