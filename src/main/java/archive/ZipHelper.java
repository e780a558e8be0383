package archive;

import java.io.Closeable;
import java.io.File;
import java.util.zip.ZipOutputStream;

import compress.ZipUtil;

/** Zipping helpers of the directory zip task: they hand on to compress.ZipUtil, which holds the same jobs. */
public final class ZipHelper {
    /** The zip log (ZipUtil's). */
    public static final Log log = new Log();

    private ZipHelper() {
    }

    /** Writes [file] (a directory with all below it, or one file) into [stream] under [entryPrefix]. */
    public static void zipDirectory(File file, String entryPrefix, ZipOutputStream stream) {
        ZipUtil.INSTANCE.writeZipEntry(file, entryPrefix, stream);
    }

    /** Closes each stream given; null ones are skipped, a failed close is printed. */
    public static void closeQuietly(Closeable... closeables) {
        ZipUtil.INSTANCE.closeQuietly(closeables);
    }

    /** The log the zip task writes its failures to. */
    public static final class Log {
        public void error(String message, Throwable throwable) {
            ZipUtil.INSTANCE.getLog().logErrorWithStack(message, throwable);
        }
    }
}
